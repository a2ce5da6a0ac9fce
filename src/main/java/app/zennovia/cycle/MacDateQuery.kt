/*
 * Adds AppHelpers' BLE address filter on "macAddress", then its year, month and day filters for
 * the given Date, to a Realm query.
 */
package app.zennovia.cycle

import app.helpers.AppHelpers
import io.realm.RealmQuery
import java.util.Date

class MacDateQuery(private val date: Date) : Function1<RealmQuery<*>, Unit> {

    override fun invoke(query: RealmQuery<*>) {
        AppHelpers.addBleAddressFilter(query, "macAddress")
        AppHelpers.addTimestampFilter(date, query, "year")
        AppHelpers.addWeekDateFilter(date, query, "month")
        AppHelpers.addFormattedDateFilter(date, query, "day")
    }
}
