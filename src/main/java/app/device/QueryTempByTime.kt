package app.device

import io.realm.RealmQuery
import kotlin.jvm.internal.Lambda

/**
 * Targets one non-history temperature reading by MAC, a timestamp down to the second, and the temp
 * value. All nine conditions go on the same query.
 */
class QueryTempByTime(
  private val macAddress: String,
  private val year: Int,
  private val month: Int,
  private val day: Int,
  private val hour: Int,
  private val minute: Int,
  private val second: Int,
  private val temp: Float
) : Lambda<Unit>(1), Function1<RealmQuery<*>, Unit> {
  override fun invoke(p1: RealmQuery<*>) {
    p1.apply {
      g("macAddress", macAddress)
      c("isHistory", false)
      e("year", year)
      e("month", month)
      e("day", day)
      e("hour", hour)
      e("minute", minute)
      e("second", second)
      d("temp", temp)
    }
  }
}
