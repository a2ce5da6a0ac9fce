/*
 * Adds the same address, year, month and day filters as MacDateQuery to a Realm query; it applies
 * no sort of its own.
 */
package app.zennovia.cycle

import app.helpers.AppHelpers
import io.realm.RealmQuery
import java.util.Date

class MacDateSortQuery(private val date: Date) : Function1<RealmQuery<*>, Unit> {

    override fun invoke(query: RealmQuery<*>) {
        AppHelpers.addBleAddressFilter(query, "macAddress")
        AppHelpers.addTimestampFilter(date, query, "year")
        AppHelpers.addWeekDateFilter(date, query, "month")
        AppHelpers.addFormattedDateFilter(date, query, "day")
    }
}
