/*
 * Builds a Realm filter that keeps only records whose model field equals 2 and whose day field
 * equals the captured calendar's day of month.
 */
package app.sport.action

import app.util.DateUtils
import io.realm.RealmQuery
import java.util.Calendar

class DayRecordQuery(private val calendar: Calendar) :
    Function1<RealmQuery<*>, Unit> {

    override fun invoke(query: RealmQuery<*>) {
        query.equalTo("model", 2)
        query.equalTo("day", DateUtils.getDayOfMonth(calendar.time))
    }
}
