/*
 * Acts as a Realm query filter that keeps the current device's records whose date falls between
 * the given start and end.
 */
package app.sport.chart

import app.device.DeviceManager
import io.realm.RealmQuery
import java.util.Date

class DateRangeQuery(private val startDate: Date, private val endDate: Date) : ((RealmQuery<*>) -> Unit) {
    override fun invoke(query: RealmQuery<*>) {
        query.equalTo("macAddress", DeviceManager.getInstance().deviceInfo.bleAddress)
        // Realm's between includes both endpoints.
        query.between("date",startDate, endDate)
    }
}
