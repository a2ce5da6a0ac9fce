/*
 * Narrows a Realm query to the history heart rate records of one device whose value and date-time,
 * down to the second, match exactly. Realm joins all the conditions with AND.
 */
package app.device

import io.realm.RealmQuery

class QueryHeartRateByDateTime(private val macAddress: String?, private val hr: Int, private val year: Int, private val month: Int, private val day: Int, private val hour: Int, private val minute: Int, private val second: Int) : (RealmQuery<*>) -> Unit {
    override fun invoke(query: RealmQuery<*>) {
        query.run {
            equalTo("macAddress", this@QueryHeartRateByDateTime.macAddress)
            // The stored field name is heartrate, all in lower case.
            equalTo("heartrate", this@QueryHeartRateByDateTime.hr)
            equalTo("year", this@QueryHeartRateByDateTime.year)
            equalTo("month", this@QueryHeartRateByDateTime.month)
            equalTo("day", this@QueryHeartRateByDateTime.day)
            equalTo("hour", this@QueryHeartRateByDateTime.hour)
            equalTo("minute", this@QueryHeartRateByDateTime.minute)
            equalTo("second", this@QueryHeartRateByDateTime.second)
            // Only history rows match, and rows with isHistory false are excluded.
            equalTo("isHistory", true)
        }
    }
}
