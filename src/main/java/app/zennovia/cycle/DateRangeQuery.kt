/*
 * Applies AppHelpers' year, month and day filters for one Date to a Realm query, with no device
 * address filter.
 */
package app.zennovia.cycle

import app.helpers.AppHelpers
import io.realm.RealmQuery
import java.util.Date

class DateRangeQuery(private val date: Date) : Function1<RealmQuery<*>, Unit> {

    override fun invoke(query: RealmQuery<*>) {
        AppHelpers.addTimestampFilter(date, query, "year")
        AppHelpers.addWeekDateFilter(date, query, "month")
        AppHelpers.addFormattedDateFilter(date, query, "day")
    }
}
