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
        it.g("macAddress", macAddress)
        it.e("year", year)
        it.e("month", month)
        it.e("day", day)
        it.e("hour", hour)
        it.e("minute", minute)
        // The IntRef element is read at invoke time, not at construction, so later writes to the
        // ref are picked up here.
        it.e("sleepMode", sleepMode.element)
        it.e("subTime", subTime)
        it.c("subsection", true)
    }
}
