/*
 * Supplies one shared Realm query filter, reached through instance, that narrows reminder records
 * to the current device's stored BLE address.
 */
package app.device

import io.realm.RealmQuery

// 当前设备中 remind 为 false 的记录
class ClosedRemindQuery private constructor() : (RealmQuery<*>) -> Unit {
    override fun invoke(query: RealmQuery<*>) {
        // The address is read again on each invoke.
        query.equalTo(
            "bleMac", DeviceRepository
                .getInstance()
                .deviceInfo.bleAddress
        )
        query.equalTo("remind", false)


    }

    companion object {

        @JvmField
        val instance = ClosedRemindQuery()
    }
}
