/*
 * Singleton filter that matches rows whose bleMac is the current device's BLE address and whose
 * type is 0, reading the address on each run.
 */
package app.device

import io.realm.RealmQuery

object QueryDeleteBleMacType0 : Function1<RealmQuery<*>, Unit> {
    override fun invoke(query: RealmQuery<*>) {
        query.run {
            equalTo("bleMac", DeviceRepository.instance.deviceInfo.bleAddress)
            equalTo("type", 0)
        }
    }
}
