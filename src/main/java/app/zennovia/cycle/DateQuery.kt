package app.zennovia.cycle

import app.helpers.AppHelpers
import io.realm.RealmQuery
import java.util.Date

/**
 * Applies only the year, month and day filters, with no macAddress filter, so any address matches.
 */
class DateQuery(private val date: Date) : Function1<RealmQuery<*>, Unit> {

    override fun invoke(query: RealmQuery<*>) {
        AppHelpers.addTimestampFilter(date, query, "year")
        AppHelpers.addWeekDateFilter(date, query, "month")
        AppHelpers.addFormattedDateFilter(date, query, "day")
    }
}
