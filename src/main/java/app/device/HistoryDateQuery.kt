/*
 * Filters a Realm query to one device's records of the given isHistory kind that fall in the year
 * and month of date.
 */
package app.device

import io.realm.RealmQuery
import java.util.Calendar
import java.util.Date

class HistoryDateQuery(private val macAddress: String,
                       private val isHistory: Boolean,
                       private val date: Date) : Function1<RealmQuery<*>, Unit> {

    override fun invoke(query: RealmQuery<*>) {
        query.equalTo( "macAddress", macAddress)
        query.equalTo( "isHistory", isHistory)
        // 按日期所在的年、月过滤
        val calendar = Calendar.getInstance().apply { time = date }
        query.equalTo("year", calendar.get(Calendar.YEAR))
        // Calendar.MONTH counts from 0, so a date in March gives 2 and is matched as month 3; the
        // year and month come from the default time zone.
        query.equalTo("month", calendar.get(Calendar.MONTH) + 1)
    }

}
