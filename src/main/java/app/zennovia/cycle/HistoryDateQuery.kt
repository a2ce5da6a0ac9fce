/*
 * Narrows a Realm query to rows for the BLE address on "macAddress", with isHistory false, on the
 * given day's year, month and day fields, all ANDed by Realm.
 */
package app.zennovia.cycle

import app.helpers.AppHelpers
import io.realm.RealmQuery
import java.util.Date

class HistoryDateQuery(private val date: Date) : Function1<RealmQuery<*>, Unit> {

    override fun invoke(query: RealmQuery<*>) {
        AppHelpers.addBleAddressFilter(query, "macAddress")
        query.equalTo("isHistory", false)
        AppHelpers.addTimestampFilter(date, query, "year")
        AppHelpers.addWeekDateFilter(date, query, "month")
        AppHelpers.addFormattedDateFilter(date, query, "day")
    }
}
