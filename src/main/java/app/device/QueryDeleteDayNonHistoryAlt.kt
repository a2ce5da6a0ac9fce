/*
 * Applies the same conditions as QueryDeleteDayNonHistory, written inside a run block.
 */
package app.device

import io.realm.RealmQuery

class QueryDeleteDayNonHistoryAlt(private val macAddress: String?, private val year: Int, private val month: Int, private val day: Int) : (RealmQuery<*>) -> Unit {
    override fun invoke(query: RealmQuery<*>) {
        query.run {
            // The labeled this is needed here, because inside run the plain receiver is the query.
            equalTo("macAddress", this@QueryDeleteDayNonHistoryAlt.macAddress)
            // Only non-history rows match, so history rows for that day are excluded.
            equalTo("isHistory", false)
            equalTo("year", this@QueryDeleteDayNonHistoryAlt.year)
            equalTo("month", this@QueryDeleteDayNonHistoryAlt.month)
            equalTo("day", this@QueryDeleteDayNonHistoryAlt.day)
        }
    }
}
