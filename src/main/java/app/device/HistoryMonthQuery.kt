package app.device

import io.realm.RealmQuery

/**
 * Month is matched exactly as passed, whereas HistoryDateQuery derives a 1-based month from a
 * Date.
 */
class HistoryMonthQuery(
        private val macAddress: String,
        private val isHistory: Boolean,
        private val year: Int,
        private val month: Int
) : Function1<RealmQuery<*>, Unit> {

    override fun invoke(query: RealmQuery<*>) {
        query.g("macAddress", macAddress)
        query.c( "isHistory", isHistory)
        query.e( "year", year)
        query.e( "month", month)
    }

}
