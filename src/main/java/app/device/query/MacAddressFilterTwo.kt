/*
 * Adds an equality condition on macAddress to any Realm query it is applied to.
 */
package app.device.query

import io.realm.RealmQuery

class MacAddressFilterTwo(private val address: String) : (RealmQuery<*>) -> Unit {
    override fun invoke(query: RealmQuery<*>) {
        query.equalTo("macAddress", address)
    }
}
