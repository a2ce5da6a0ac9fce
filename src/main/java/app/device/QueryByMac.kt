/*
 * Restricts a Realm query to records whose macAddress equals the given address.
 */
package app.device

import io.realm.RealmQuery

class QueryByMac(private val macAddress: String?) : (RealmQuery<*>) -> Unit {
    override fun invoke(query: RealmQuery<*>) {
        query.equalTo("macAddress", this.macAddress)
    }
}
