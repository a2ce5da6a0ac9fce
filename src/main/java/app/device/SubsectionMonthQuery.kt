package app.device

import com.dradanor.orunningplus.bean.DeviceInfo
import io.realm.RealmQuery

class SubsectionMonthQuery(private val macAddress: String, private val year: Int, private val month: Int) :
        (RealmQuery<DeviceInfo>) -> Unit {
    /**
     * The field here is macAddress, not mac as in MacQuery, and all four conditions must hold.
     */
    override fun invoke(realmQuery: RealmQuery<DeviceInfo>) {
        realmQuery.g("macAddress", macAddress)
        realmQuery.e("year", year)
        realmQuery.e("month", month)
        realmQuery.c("subsection", false)
    }
}
