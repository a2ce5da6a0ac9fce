/*
 * Filters a Realm query by macAddress, isHistory, year and month as passed; unlike
 * HistoryDateQuery, month gets no +1 offset here.
 */
package app.device

import io.realm.RealmQuery

class HistoryMonthQuery(
        private val macAddress: String,
        private val isHistory: Boolean,
        private val year: Int,
        private val month: Int
) : Function1<RealmQuery<*>, Unit> {

    override fun invoke(query: RealmQuery<*>) {
        query.equalTo("macAddress", macAddress)
        query.equalTo( "isHistory", isHistory)
        query.equalTo( "year", year)
        query.equalTo( "month", month)
    }

}
