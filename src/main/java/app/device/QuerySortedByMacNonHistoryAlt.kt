package app.device

import io.realm.RealmQuery

/**
 * Applies the same macAddress and isHistory false conditions as QuerySortedByMacNonHistory. No
 * sort is applied here.
 */
class QuerySortedByMacNonHistoryAlt(private val macAddress: String?) : (RealmQuery<*>) -> Unit {
    override fun invoke(query: RealmQuery<*>) {
        query.equalTo("macAddress", this.macAddress)
        query.equalTo("isHistory", false)
    }
}
