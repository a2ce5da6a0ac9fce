/*
 * Realm query filter that keeps rows whose macAddress equals the given address and whose dateStr
 * equals currDate formatted as yyyy-MM-dd.
 */
package app.zennovia.cycle

import app.util.DateUtils
import io.realm.RealmQuery
import java.util.Date

class MacAddressDateQuery(private val macAddress: String?, private val currDate: Date) : Function1<RealmQuery<*>, Unit> {
    override fun invoke(query: RealmQuery<*>) {
        query.apply {
            equalTo("macAddress", macAddress)
            equalTo("dateStr", DateUtils.formatDate(currDate, "yyyy-MM-dd"))
        }
    }
}
