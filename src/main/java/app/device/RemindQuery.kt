package app.device

import com.dradanor.orunningplus.bean.RemindBean
import io.realm.RealmQuery

/**
 * Query for the current device's reminders of type 1.
 */
object RemindQuery : (RealmQuery<RemindBean>) -> Unit {
    override fun invoke(realmQuery: RealmQuery<RemindBean>) {
        // The device address is read from DeviceRepository on each call, not captured once.
        realmQuery.equalTo("bleMac", DeviceRepository.getInstance().deviceInfo.bleAddress)
        realmQuery.equalTo("remind", true)
        realmQuery.equalTo("type", 1)
    }
}
