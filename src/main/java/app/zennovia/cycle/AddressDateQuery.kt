package app.zennovia.cycle

import app.helpers.AppHelpers
import app.util.DateUtils
import io.realm.RealmQuery
import java.util.Date

class AddressDateQuery(
    private val date: Date,
    private val address: String
) : Function1<RealmQuery<*>, Unit> {

    /**
     * The first block uses the day of the month and an empty macAddress, and o() separates
     * it from the second block.
     */
    override fun invoke(query: RealmQuery<*>) {
        AppHelpers.addTimestampFilter(date, query, "year")
        AppHelpers.addWeekDateFilter(date, query, "month")
        query.equalTo("day", DateUtils.getDayOfMonth(date))
        query.equalTo("macAddress", "")
        query.or()

        // The second block uses the formatted day helper and the given address.
        AppHelpers.addTimestampFilter(date, query, "year")
        AppHelpers.addWeekDateFilter(date, query, "month")
        AppHelpers.addFormattedDateFilter(date, query, "day")
        query.equalTo("macAddress", address)
    }
}
