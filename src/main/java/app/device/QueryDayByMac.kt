/*
 * Selects the whole-day records of one device for a given year, month and day.
 */
package app.device

import io.realm.RealmQuery

class QueryDayByMac(private val macAddress: String?, private val year: Int, private val month: Int, private val day: Int) : Function1<RealmQuery<*>, Unit> {
    override fun invoke(query: RealmQuery<*>) {
        query.run {
            equalTo("macAddress", this@QueryDayByMac.macAddress)
            // Unqualified year, month and day resolve to this class's fields, because the query
            // has no members with those names.
            equalTo("year", year)
            equalTo("month", month)
            equalTo("day", day)
            equalTo("subsection", false)
        }
    }
}
