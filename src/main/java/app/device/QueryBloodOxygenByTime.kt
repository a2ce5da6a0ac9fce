package app.device

import io.realm.RealmQuery
import kotlin.jvm.internal.Lambda

/**
 * Matches one history blood-oxygen reading by MAC, value and timestamp. It requires isHistory to
 * be true, unlike QueryTempByTime.
 */
class QueryBloodOxygenByTime(
  private val macAddress: String,
  private val bloodOxygen: Int,
  private val year: Int,
  private val month: Int,
  private val day: Int,
  private val hour: Int,
  private val minute: Int,
  private val second: Int
) : Lambda<Unit>(1), Function1<RealmQuery<*>, Unit> {
  override fun invoke(p1: RealmQuery<*>) {
    p1.apply {
      g("macAddress", macAddress)
      e("bloodOxygen", bloodOxygen)
      e("year", year)
      e("month", month)
      e("day", day)
      e("hour", hour)
      e("minute", minute)
      e("second", second)
      c("isHistory", true)
    }
  }
}
