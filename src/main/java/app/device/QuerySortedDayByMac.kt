package app.device

import io.realm.RealmQuery

/**
 * Selects the whole-day records of one device for a given year, month and day. No sort is applied
 * here.
 */
class QuerySortedDayByMac(private val macAddress: String?, private val year: Int, private val month: Int, private val day: Int) : Function1<RealmQuery<*>, Unit> {
    override fun invoke(query: RealmQuery<*>) {
        query.equalTo("macAddress", this.macAddress)
        query.equalTo("year", this.year)
        query.equalTo("month", this.month)
        query.equalTo("day", this.day)
        // With subsection false, subsection rows for the same day never match.
        query.equalTo("subsection", false)
    }
}
