/*
 * Matches Realm records for one device in a given year and month, with all three conditions
 * combined.
 */
package app.device

import io.realm.RealmQuery

class MonthlyHistoryQuery(
    private val macAddress: String,
    private val year: Int,
    private val month: Int
) : Function1<RealmQuery<*>, Unit> {

    override fun invoke(it: RealmQuery<*>) {
        it.equalTo("macAddress", macAddress)
        it.equalTo("year", year)
        it.equalTo("month", month)
    }
}
