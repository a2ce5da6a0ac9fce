/*
 * Filters a Realm query to rows with the current device's bleMac and type 6.
 */
package app.device

import io.realm.RealmQuery

class BleDeviceDeleteQuery(private val manager: BluetoothConnectionManager) :
    (RealmQuery<*>) -> Unit {

    override fun invoke(query: RealmQuery<*>) {
        query.equalTo("bleMac", manager.getDeviceInfo().bleAddress)
        query.equalTo("type", 6)
    }
}
