package app.device

import com.dradanor.orunningplus.bean.RemindBean
import io.realm.RealmQuery

/**
 * Query for the current device's entries that are not reminders.
 */
object NonRemindQuery : (RealmQuery<RemindBean>) -> Unit {
    override fun invoke(realmQuery: RealmQuery<RemindBean>) {
        // The device address is read on each call, like RemindQuery, but with no type condition.
        realmQuery.equalTo("bleMac", DeviceRepository.getInstance().deviceInfo.bleAddress)
        realmQuery.equalTo("remind", false)
    }
}
