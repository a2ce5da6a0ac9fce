package app.device

import io.realm.RealmQuery
import kotlin.jvm.internal.Lambda

class HistoryTempQuery(  val macAddress: String,   val year: Int,   val month: Int,   val day: Int,   val hour: Int,   val minute: Int,   val second: Int,   val temp: Float) : Lambda<kotlin.Unit>(1), kotlin.jvm.functions.Function1<io.realm.RealmQuery<*>, kotlin.Unit> {
    open override operator fun invoke(query: RealmQuery<*>) {
        // Every field is given, so only a sample matching device, timestamp to the second, and
        // exact temperature qualifies.
        query.g("macAddress", macAddress)
        query.c("isHistory", true)
        query.e("year", year)
        query.e("month", month)
        query.e("day", day)
        query.e("hour", hour)
        query.e("minute", minute)
        query.e("second", second)
        query.d("temp", temp)
    }
}
