/*
 * Matches the history blood pressure records of one device that have the given systolic and
 * diastolic values, on the calendar day taken from a Date.
 */
package app.device

import app.helpers.AppHelpers
import io.realm.RealmQuery
import java.util.Date

class QueryBloodPressureByDate(private val macAddress: String?, private val sbp: Int, private val dbp: Int, private val date: Date) : Function1<RealmQuery<*>, Unit> {
    override fun invoke(query: RealmQuery<*>) {
        query.equalTo("macAddress", this.macAddress)
        query.equalTo("sbp", this.sbp)
        query.equalTo("dbp", this.dbp)
        // AppHelpers builds the year, month and day conditions, taking the same date and a
        // different field name in each of the three calls.
        AppHelpers.addTimestampFilter(date, query, "year")
        AppHelpers.addWeekDateFilter(date, query, "month")
        AppHelpers.addFormattedDateFilter(date, query, "day")
        query.equalTo("isHistory", true)
    }
}
