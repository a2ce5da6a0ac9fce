/*
 * Restricts a Realm query to rows whose "date" field equals the given, possibly null, Date.
 */
package app.zennovia.cycle

import io.realm.RealmQuery
import java.util.Date

class DateQuery(private val date: Date?) : Function1<RealmQuery<*>, Unit> {
    override fun invoke(query: RealmQuery<*>) {
        query.equalTo("date", date)
    }
}
