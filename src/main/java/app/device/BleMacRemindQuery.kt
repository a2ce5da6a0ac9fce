/*
 * Narrows a Realm query to rows whose bleMac matches the current device's bleAddress and whose
 * remind flag is false; the address is read anew on each invoke.
 */
package app.device

import io.realm.RealmQuery

class BleMacRemindQuery : Function1<RealmQuery<*>, Unit> {
    override fun invoke(query: RealmQuery<*>) {
        query.equalTo(
                "bleMac",
                app.device.DeviceRepository.getInstance().deviceInfo.bleAddress
        )
        query.equalTo("remind", false)
    }

    companion object {
        val instance = BleMacRemindQuery()
    }
}
