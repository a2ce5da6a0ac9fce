package app.temp.history

import app.device.DeviceManager
import app.outline.OutlineHelpers
import app.util.DateUtils
import io.realm.RealmQuery
import java.util.Date

class TempDateQuery(private val date: Date) : ((RealmQuery<*>) -> Unit) {

    /**
     * After the device address, adds isHistory true, then the year, month and day of date.
     */
    override fun invoke(query: RealmQuery<*>) {
        query.equalTo("macAddress", DeviceManager.getInstance().deviceInfo.bleAddress)
        query.equalTo("isHistory",true)
        OutlineHelpers.addYearFilter(DateUtils, date, query, "year")
        OutlineHelpers.addMonthFilter(DateUtils, date, query, "month")
        OutlineHelpers.addDayFilter(DateUtils, date, query, "day")
    }
}
