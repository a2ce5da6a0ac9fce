/*
 * Narrows a Realm query to one device's non-history record whose full timestamp and temperature
 * all match the given values.
 */
package app.device

import io.realm.RealmQuery
import kotlin.jvm.internal.Lambda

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
      equalTo("macAddress", macAddress)
      equalTo("isHistory", false)
      equalTo("year", year)
      equalTo("month", month)
      equalTo("day", day)
      equalTo("hour", hour)
      equalTo("minute", minute)
      equalTo("second", second)
      // The Float is matched exactly, so 36.5f finds only a stored 36.5f.
      equalTo("temp", temp)
    }
  }
}
