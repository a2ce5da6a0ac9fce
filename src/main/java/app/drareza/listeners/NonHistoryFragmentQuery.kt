/*
 * Limits a Realm query to records with isHistory false for the device address, with AppHelpers
 * filtering year, month and day from fragment.date, which is read each time the query runs.
 */
package app.drareza.listeners

import app.helpers.AppHelpers
import com.dradanor.orunningplus.function.main.icMiraRio.IcMiraRioFragment
import io.realm.RealmQuery

class NonHistoryFragmentQuery(private val fragment: IcMiraRioFragment) : (RealmQuery<*>) -> Unit {
    override fun invoke(query: RealmQuery<*>) {
        AppHelpers.addBleAddressFilter(query, "macAddress")
        query.equalTo("isHistory", java.lang.Boolean.valueOf(false))
        AppHelpers.addTimestampFilter(fragment.date, query, "year")
        AppHelpers.addWeekDateFilter(fragment.date, query, "month")
        AppHelpers.addFormattedDateFilter(fragment.date, query, "day")
    }
}
