/*
 * Matches Realm rows by both dialId and macAddress, so only the given device's record of that dial
 * is selected.
 */
package app.dial.custom2

import com.dradanor.orunningplus.bean.DeviceInfo
import io.realm.RealmQuery

class DialDeleteQuery(private val dialId: Long, private val currDevice: DeviceInfo): (RealmQuery<*>) -> Unit {
    override fun invoke(query: RealmQuery<*>) {
        query.equalTo("dialId", dialId)
        query.equalTo("macAddress", currDevice.bleAddress)
    }
}
