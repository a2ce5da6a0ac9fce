/*
 * Restricts a Realm query to one device's rows by macAddress. No sort is applied here.
 */
package app.device

import io.realm.RealmQuery

class QuerySortedByMac(private val macAddress: String?) : (RealmQuery<*>) -> Unit {
    override fun invoke(query: RealmQuery<*>) {
        query.equalTo("macAddress", this.macAddress)
    }
}
