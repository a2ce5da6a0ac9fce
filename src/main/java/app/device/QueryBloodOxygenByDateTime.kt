/*
 * Narrows a Realm query to the history records of one device whose blood oxygen value and full
 * date-time, down to the second, all match exactly. Realm joins the successive conditions with
 * AND.
 */
package app.device

import io.realm.RealmQuery

class QueryBloodOxygenByDateTime(private val macAddress: String?, private val bo: Int, private val year: Int, private val month: Int, private val day: Int, private val hour: Int, private val minute: Int, private val second: Int) : (RealmQuery<*>) -> Unit {
    override fun invoke(query: RealmQuery<*>) {
        query.run {
            // Inside run the receiver is the query, so this class's own fields are reached through
            // the labeled this.
            equalTo("macAddress", this@QueryBloodOxygenByDateTime.macAddress)
            equalTo("bloodOxygen", this@QueryBloodOxygenByDateTime.bo)
            equalTo("year", this@QueryBloodOxygenByDateTime.year)
            equalTo("month", this@QueryBloodOxygenByDateTime.month)
            equalTo("day", this@QueryBloodOxygenByDateTime.day)
            equalTo("hour", this@QueryBloodOxygenByDateTime.hour)
            equalTo("minute", this@QueryBloodOxygenByDateTime.minute)
            equalTo("second", this@QueryBloodOxygenByDateTime.second)
            // Only history rows can match, and rows with isHistory false are always left out.
            equalTo("isHistory", true)
        }
    }
}
