/*
 * Selects one device's rows with the given history flag inside a date window. The window's upper
 * bound comes from a Calendar that the caller supplies.
 */
package app.device

import app.helpers.AppHelpers
import io.realm.RealmQuery
import java.util.Calendar
import java.util.Date

class QueryHistoryByMacDateRange(private val macAddress: String?, private val isHistory: Boolean, private val date: Date, private val weekStart: Date, private val calendar: Calendar) : Function1<RealmQuery<*>, Unit> {
    override fun invoke(query: RealmQuery<*>) {
        query.equalTo("macAddress", this.macAddress)
        query.equalTo("isHistory", this.isHistory)
        // AppHelpers adds a condition on the year field, derived from the date.
        AppHelpers.addTimestampFilter(date, query, "year")
        // calendar.time is read when the filter runs, so a change to the calendar after
        // construction moves the upper bound. Realm's between includes both ends.
        query.between("date", weekStart, calendar.time)
    }
}
