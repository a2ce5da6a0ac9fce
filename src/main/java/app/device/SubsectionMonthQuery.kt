/*
 * Realm filter that narrows DeviceInfo records to one MAC address, year and month, and to entries
 * whose subsection is false; Realm combines all four conditions with AND.
 */
package app.device

import com.dradanor.orunningplus.bean.DeviceInfo
import io.realm.RealmQuery

class SubsectionMonthQuery(private val macAddress: String, private val year: Int, private val month: Int) :
        (RealmQuery<DeviceInfo>) -> Unit {
    override fun invoke(realmQuery: RealmQuery<DeviceInfo>) {
        realmQuery.equalTo("macAddress", macAddress)
        realmQuery.equalTo("year", year)
        realmQuery.equalTo("month", month)
        realmQuery.equalTo("subsection", false)
    }
}
