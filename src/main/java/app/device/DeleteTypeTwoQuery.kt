/*
 * Realm query filter matching records whose bleMac equals the manager's current device address and
 * whose type equals 2.
 */
package app.device

import io.realm.RealmQuery
import kotlin.jvm.internal.Lambda

class DeleteTypeTwoQuery(  val manager: BluetoothConnectionManager) : Lambda<kotlin.Unit>(1), kotlin.jvm.functions.Function1<io.realm.RealmQuery<*>, kotlin.Unit> {
    open override operator fun invoke(query: RealmQuery<*>) {
        query.equalTo("bleMac", manager.getDeviceInfo().bleAddress)
        query.equalTo("type", 2)
    }
}
