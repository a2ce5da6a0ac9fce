package app.device

import com.dradanor.orunningplus.bean.DeviceInfo
import io.realm.RealmQuery

/**
 * Query for the device info with the given MAC address.
 */
class MacQuery(private val bleAddress: String) : (RealmQuery<*>) -> Unit {
    override fun invoke(realmQuery: RealmQuery<*>) {
        // The address is fixed when the query is built, not read from DeviceRepository.
        realmQuery.equalTo("mac", bleAddress)
    }
}
