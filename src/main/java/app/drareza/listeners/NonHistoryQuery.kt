package app.drareza.listeners

import app.helpers.AppHelpers
import com.dradanor.orunningplus.function.main.icMiraRio.IcMiraRioFragment
import io.realm.RealmQuery

/**
 * Restricts a Realm query to non-history records on macAddress and on year, month and day fields
 * derived from the fragment's date as it stands when invoked.
 */
class NonHistoryQuery(private val fragment: IcMiraRioFragment) : (RealmQuery<*>) -> Unit {
    override fun invoke(query: RealmQuery<*>) {
        AppHelpers.addBleAddressFilter(query, "macAddress")
        query.equalTo("isHistory", java.lang.Boolean.valueOf(false))
        AppHelpers.addTimestampFilter(fragment.date, query, "year")
        AppHelpers.addWeekDateFilter(fragment.date, query, "month")
        AppHelpers.addFormattedDateFilter(fragment.date, query, "day")
    }
}
