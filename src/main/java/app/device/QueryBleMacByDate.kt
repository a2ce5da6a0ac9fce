/*
 * Narrows a Realm query to records stored with exactly the given date under the current device's
 * BLE address, which is read each time the filter runs.
 */
package app.device

import io.realm.RealmQuery
import java.util.Date

class QueryBleMacByDate(private val date: Date) : Function1<RealmQuery<*>, Unit> {
    override fun invoke(query: RealmQuery<*>) {
        query.equalTo("macAddress", DeviceRepository.instance.deviceInfo.bleAddress)
        query.equalTo("date", this.date)
    }
}
