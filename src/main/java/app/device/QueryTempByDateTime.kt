/*
 * Matches the non-history temperature records of one device at an exact date-time, down to the
 * second, with an exact temperature value.
 */
package app.device

import io.realm.RealmQuery

class QueryTempByDateTime(private val macAddress: String?, private val year: Int, private val month: Int, private val day: Int, private val hour: Int, private val minute: Int, private val second: Int, private val temp: Float) : Function1<RealmQuery<*>, Unit> {
    override fun invoke(query: RealmQuery<*>) {
        query.run {
            equalTo("macAddress", this@QueryTempByDateTime.macAddress)
            // Unlike the heart rate and blood oxygen filters, this one requires isHistory to be
            // false.
            equalTo("isHistory", false)
            equalTo("year", this@QueryTempByDateTime.year)
            equalTo("month", this@QueryTempByDateTime.month)
            equalTo("day", this@QueryTempByDateTime.day)
            equalTo("hour", this@QueryTempByDateTime.hour)
            equalTo("minute", this@QueryTempByDateTime.minute)
            equalTo("second", this@QueryTempByDateTime.second)
            // temp is compared as a Float by exact equality, so only a value stored identically
            // matches.
            equalTo("temp", this@QueryTempByDateTime.temp)
        }
    }
}
