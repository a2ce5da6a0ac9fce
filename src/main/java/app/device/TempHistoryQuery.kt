package app.device

import io.realm.RealmQuery

/**
 * Applies the device, the history flag, the time fields down to the second, and the temp value to
 * the passed query.
 */
class TempHistoryQuery(
    private val macAddress: String,
    private val year: Int,
    private val month: Int,
    private val day: Int,
    private val hour: Int,
    private val minute: Int,
    private val second: Int,
    private val temp: Float
) : Function1<RealmQuery<*>, Unit> {

    override fun invoke(it: RealmQuery<*>) {
        it.g("macAddress", macAddress)
        it.c("isHistory", true)
        it.e("year", year)
        it.e("month", month)
        it.e("day", day)
        it.e("hour", hour)
        it.e("minute", minute)
        it.e("second", second)
        it.d("temp", temp)
    }
}
