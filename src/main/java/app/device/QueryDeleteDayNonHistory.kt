/*
 * Selects the non-history rows of one device for a single calendar day, matching year, month and
 * day separately.
 */
package app.device

import io.realm.RealmQuery

class QueryDeleteDayNonHistory(private val macAddress: String?, private val year: Int, private val month: Int, private val day: Int) : Function1<RealmQuery<*>, Unit> {
    override fun invoke(query: RealmQuery<*>) {
        query.equalTo("macAddress", this.macAddress)
        // Because isHistory must be false, history rows for the same day never match.
        query.equalTo("isHistory", false)
        query.equalTo("year", this.year)
        query.equalTo("month", this.month)
        query.equalTo("day", this.day)
    }
}
