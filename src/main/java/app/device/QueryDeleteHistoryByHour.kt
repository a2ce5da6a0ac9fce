/*
 * Selects the history rows of one device within one hour of a given day.
 */
package app.device

import io.realm.RealmQuery

class QueryDeleteHistoryByHour(private val macAddress: String?, private val year: Int, private val month: Int, private val day: Int, private val hour: Int) : Function1<RealmQuery<*>, Unit> {
    override fun invoke(query: RealmQuery<*>) {
        query.equalTo("macAddress", this.macAddress)
        query.equalTo("year", this.year)
        query.equalTo("month", this.month)
        query.equalTo("day", this.day)
        // Minute and second are not constrained, so every history record in that hour matches. For
        // example, hour 14 covers 14:00:00 through 14:59:59.
        query.equalTo("hour", this.hour)
        query.equalTo("isHistory", true)
    }
}
