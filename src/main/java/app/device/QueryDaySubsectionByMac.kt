/*
 * Selects the subsection records of one device for a given year, month and day, the counterpart of
 * the whole-day filters.
 */
package app.device

import io.realm.RealmQuery

class QueryDaySubsectionByMac(private val macAddress: String?, private val year: Int, private val month: Int, private val day: Int) : (RealmQuery<*>) -> Unit {
    override fun invoke(query: RealmQuery<*>) {
        query.equalTo("macAddress", this.macAddress)
        query.equalTo("year", this.year)
        query.equalTo("month", this.month)
        query.equalTo("day", this.day)
        query.equalTo("subsection", true)
    }
}
