/*
 * Acts as a Realm query filter that keeps the connected device's history temperature records whose
 * year, month and day fields match the given date through AppHelpers.
 */
package app.temp.history

import app.device.DeviceManager
import app.helpers.AppHelpers
import app.util.DateUtils
import io.realm.RealmQuery
import java.util.Date

class TempDateQuery(private val date: Date) : ((RealmQuery<*>) -> Unit) {

    override fun invoke(query: RealmQuery<*>) {
        // The device address is read on every invoke, so the filter follows the device connected
        // at query time.
        query.equalTo("macAddress", DeviceManager.getInstance().deviceInfo.bleAddress)
        query.equalTo("isHistory",true)
        AppHelpers.addYearFilter(DateUtils, date, query, "year")
        AppHelpers.addMonthFilter(DateUtils, date, query, "month")
        AppHelpers.addDayFilter(DateUtils, date, query, "day")
    }
}
