/*
 * A Realm query filter passed as a function that restricts results to one macAddress and to the
 * given date. It adds a day or week-of-year condition based on the fragment's type.
 */
package app.ui.heart

import app.helpers.AppHelpers
import app.util.DateUtils
import com.dradanor.orunningplus.function.details.heartDetails.HeartDetailFragment
import io.realm.RealmQuery
import java.util.Date

/**
 * 心率数据查询
 */
class HeartRateQuery(private val macAddress: String, private val date: Date, private val fragment: HeartDetailFragment) :
    (RealmQuery<*>) -> Unit {
    override fun invoke(query: RealmQuery<*>) {
        query.equalTo("macAddress", macAddress)
        AppHelpers.addTimestampFilter(date, query, "year")
        AppHelpers.addWeekDateFilter(date, query, "month")
        // Any type other than 0 or 1 adds neither condition, which leaves only the address, year
        // and month filters.
        when (fragment.type) {
            0 -> AppHelpers.addFormattedDateFilter(date, query, "day")
            1 -> query.equalTo("week", DateUtils.getWeekOfYear(date))
        }
    }
}
