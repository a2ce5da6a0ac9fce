/*
 * Filters a Realm query to one device's records with the given history flag, then narrows the
 * year, month and day fields from the same date through AppHelpers calls.
 */
package app.device

import app.helpers.AppHelpers
import io.realm.RealmQuery
import java.util.Date

class DateHistoryQuery(
    private val macAddress: String,
    private val isHistory: Boolean,
    private val date: Date?
) : Function1<RealmQuery<*>, Unit> {

    override fun invoke(it: RealmQuery<*>) {
        it.equalTo("macAddress", macAddress)
        it.equalTo("isHistory", isHistory)
        AppHelpers.addTimestampFilter(date, it, "year")
        AppHelpers.addWeekDateFilter(date, it, "month")
        AppHelpers.addFormattedDateFilter(date, it, "day")
    }
}
