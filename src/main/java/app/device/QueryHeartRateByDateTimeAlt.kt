/*
 * Applies the same conditions as QueryHeartRateByDateTime: one device, an exact heart rate value,
 * a date-time down to the second, and only rows flagged as history.
 */
package app.device

import io.realm.RealmQuery

class QueryHeartRateByDateTimeAlt(private val macAddress: String?, private val hr: Int, private val year: Int, private val month: Int, private val day: Int, private val hour: Int, private val minute: Int, private val second: Int) : Function1<RealmQuery<*>, Unit> {
    override fun invoke(query: RealmQuery<*>) {
        query.run {
            // Inside run the plain receiver is the query, so the class fields are reached through
            // the labeled this.
            equalTo("macAddress", this@QueryHeartRateByDateTimeAlt.macAddress)
            equalTo("heartrate", this@QueryHeartRateByDateTimeAlt.hr)
            equalTo("year", this@QueryHeartRateByDateTimeAlt.year)
            equalTo("month", this@QueryHeartRateByDateTimeAlt.month)
            equalTo("day", this@QueryHeartRateByDateTimeAlt.day)
            equalTo("hour", this@QueryHeartRateByDateTimeAlt.hour)
            equalTo("minute", this@QueryHeartRateByDateTimeAlt.minute)
            equalTo("second", this@QueryHeartRateByDateTimeAlt.second)
            equalTo("isHistory", true)
        }
    }
}
