/*
 * Matches one device's subsection sleep record at an exact minute, with a given sleep mode and
 * subTime.
 */
package app.device

import io.realm.RealmQuery
import kotlin.jvm.internal.Ref.IntRef

class SleepModeDetailQuery(
    private val macAddress: String,
    private val year: Int,
    private val month: Int,
    private val day: Int,
    private val hour: Int,
    private val minute: Int,
    private val sleepMode: IntRef,
    private val subTime: Int
) : Function1<RealmQuery<*>, Unit> {

    override fun invoke(it: RealmQuery<*>) {
        it.equalTo("macAddress", macAddress)
        it.equalTo("year", year)
        it.equalTo("month", month)
        it.equalTo("day", day)
        it.equalTo("hour", hour)
        it.equalTo("minute", minute)
        // The mode is read from the shared IntRef each time the filter runs, so a caller's later
        // change to it is seen by that run.
        it.equalTo("sleepMode", sleepMode.element)
        it.equalTo("subTime", subTime)
        it.equalTo("subsection", true)
    }
}
