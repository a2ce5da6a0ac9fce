/*
 * Selects the whole-day records of one device for a given year, month and day.
 */
package app.device

import io.realm.RealmQuery

class QueryDayNonSubsectionByMac(private val macAddress: String?, private val year: Int, private val month: Int, private val day: Int) : Function1<RealmQuery<*>, Unit> {
    override fun invoke(query: RealmQuery<*>) {
        query.run {
            equalTo("macAddress", this@QueryDayNonSubsectionByMac.macAddress)
            equalTo("year", year)
            equalTo("month", month)
            equalTo("day", day)
            // With subsection false only whole-day rows match, while QueryDaySubsectionByMac
            // matches true.
            equalTo("subsection", false)
        }
    }
}
