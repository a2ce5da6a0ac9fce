/*
 * Realm query filter matching a history temperature record for one device at one exact second,
 * comparing year through second and temp field by field.
 */
package app.device

import io.realm.RealmQuery
import kotlin.jvm.internal.Lambda

class HistoryTempQuery(  val macAddress: String,   val year: Int,   val month: Int,   val day: Int,   val hour: Int,   val minute: Int,   val second: Int,   val temp: Float) : Lambda<kotlin.Unit>(1), Function1<io.realm.RealmQuery<*>, kotlin.Unit> {
    open override operator fun invoke(query: RealmQuery<*>) {
        query.equalTo("macAddress", macAddress)
        query.equalTo("isHistory", true)
        query.equalTo("year", year)
        query.equalTo("month", month)
        query.equalTo("day", day)
        query.equalTo("hour", hour)
        query.equalTo("minute", minute)
        query.equalTo("second", second)
        // The float comparison is exact, so a rounded or recomputed temperature will not match.
        query.equalTo("temp", temp)
    }
}
