/*
 * Used as a function on a Realm query: applies an AppHelpers filter, then keeps only rows whose
 * "day" equals the calendar's day of month.
 */
package app.plan.reminder

import app.helpers.AppHelpers
import app.util.DateUtils
import io.realm.RealmQuery
import java.util.Calendar

class CalendarDayQuery(val calendar: Calendar) : Function1<RealmQuery<*>, Unit> {

    override fun invoke(query: RealmQuery<*>) {
        AppHelpers.addIntFilter(query, "\$this\$query", 2, "model")
        query.equalTo("day", DateUtils.getDayOfMonth(calendar.time))
    }
}
