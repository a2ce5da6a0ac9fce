/*
 * Shapes a Realm query for the fragment's date as read at invoke time: results sort newest first
 * by date, then AppHelpers filters macAddress and the year, month and day fields.
 */
package app.drareza.listeners

import app.helpers.AppHelpers
import app.util.DateUtils
import com.dradanor.orunningplus.function.main.icMiraRio.IcMiraRioFragment
import io.realm.RealmQuery
import io.realm.Sort

class SortedDateQuery(private val fragment: IcMiraRioFragment) : (RealmQuery<*>) -> Unit {
    override fun invoke(query: RealmQuery<*>) {
        query.sort("date", Sort.DESCENDING)
        AppHelpers.addBleAddressFilter(query, "macAddress")
        AppHelpers.addYearFilter(DateUtils, fragment.date, query, "year")
        AppHelpers.addMonthFilter(DateUtils, fragment.date, query, "month")
        AppHelpers.addDayFilter(DateUtils, fragment.date, query, "day")
    }
}
