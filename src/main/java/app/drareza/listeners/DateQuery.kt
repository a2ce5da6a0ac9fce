/*
 * Shapes a Realm query for the date given at construction: results sort newest first by date, then
 * AppHelpers adds filters on macAddress and on the year, month and day fields.
 */
package app.drareza.listeners

import app.helpers.AppHelpers
import app.util.DateUtils
import io.realm.RealmQuery
import java.util.Date
import io.realm.Sort

class DateQuery(private val date: Date) : (RealmQuery<*>) -> Unit {
    override fun invoke(query: RealmQuery<*>) {
        query.sort("date", Sort.DESCENDING)
        AppHelpers.addBleAddressFilter(query, "macAddress")
        AppHelpers.addYearFilter(DateUtils, date, query, "year")
        AppHelpers.addMonthFilter(DateUtils, date, query, "month")
        AppHelpers.addDayFilter(DateUtils, date, query, "day")
    }
}
