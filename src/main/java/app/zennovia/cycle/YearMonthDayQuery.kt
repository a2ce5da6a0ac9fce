/*
 * Realm filter for rows of the current device's bleAddress whose separate year, month and day
 * fields equal those DateUtils derives from date, so time of day plays no part.
 */
package app.zennovia.cycle

import app.device.DeviceRepository
import app.util.DateUtils
import io.realm.RealmQuery
import java.util.Date

class YearMonthDayQuery(private val date: Date) : Function1<RealmQuery<*>, Unit> {
    override fun invoke(query: RealmQuery<*>) {
        query.apply {
            equalTo("macAddress", DeviceRepository.instance.deviceInfo.bleAddress)
            equalTo("year", DateUtils.getYear(date))
            equalTo("month", DateUtils.getMonth(date))
            equalTo("day", DateUtils.getDayOfMonth(date))
        }
    }
}
