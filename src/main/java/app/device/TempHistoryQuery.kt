/*
 * Finds a device's history temperature record at an exact second with an exact temperature.
 */
package app.device

import io.realm.RealmQuery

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
        it.equalTo("macAddress", macAddress)
        it.equalTo("isHistory", true)
        it.equalTo("year", year)
        it.equalTo("month", month)
        it.equalTo("day", day)
        it.equalTo("hour", hour)
        it.equalTo("minute", minute)
        it.equalTo("second", second)
        // The temperature match is exact Float equality with no tolerance.
        it.equalTo("temp", temp)
    }
}
