package app.device

import io.realm.RealmQuery

/**
 * Restricts a Realm query to one device's non-history rows. No sort is applied here.
 */
class QuerySortedByMacNonHistory(private val macAddress: String?) : (RealmQuery<*>) -> Unit {
    override fun invoke(query: RealmQuery<*>) {
        query.equalTo("macAddress", this.macAddress)
        query.equalTo("isHistory", false)
    }
}
