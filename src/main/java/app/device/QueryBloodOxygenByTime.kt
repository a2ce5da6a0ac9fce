/*
 * Narrows a Realm query to one device's history record whose blood oxygen value and timestamp,
 * down to the second, all match.
 */
package app.device

import io.realm.RealmQuery
import kotlin.jvm.internal.Lambda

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
      equalTo("macAddress", macAddress)
      equalTo("bloodOxygen", bloodOxygen)
      equalTo("year", year)
      equalTo("month", month)
      equalTo("day", day)
      equalTo("hour", hour)
      equalTo("minute", minute)
      equalTo("second", second)
      // Consecutive equalTo calls are combined with AND, so every field must match, and isHistory
      // true limits the result to history records.
      equalTo("isHistory", true)
    }
  }
}
