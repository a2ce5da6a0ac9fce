/*
 * Realm filter keeping rows whose macAddress equals the stored device's bleAddress, read anew on
 * each invocation.
 */
package app.zennovia.cycle

import app.device.DeviceRepository
import io.realm.RealmQuery

object MacAddressQuery : Function1<RealmQuery<*>, Unit> {
    override fun invoke(query: RealmQuery<*>) {
        query.equalTo("macAddress", DeviceRepository.instance.deviceInfo.bleAddress)
    }
}
