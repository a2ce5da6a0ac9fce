/*
 * Filters one device's history records to the year, month and day of the given date, with each
 * field set through an AppHelpers call using DateUtils.
 */
package app.device

import app.helpers.AppHelpers
import app.util.DateUtils
import io.realm.RealmQuery
import java.util.Date

class YesterdayHistoryQuery(
    private val macAddress: String,
    private val yesterday: Date
) : Function1<RealmQuery<*>, Unit> {

    override fun invoke(it: RealmQuery<*>) {
        it.equalTo("macAddress", macAddress)
        it.equalTo("isHistory", true)
        AppHelpers.addYearFilter(DateUtils, yesterday, it, "year")
        AppHelpers.addMonthFilter(DateUtils, yesterday, it, "month")
        AppHelpers.addDayFilter(DateUtils, yesterday, it, "day")
    }
}
