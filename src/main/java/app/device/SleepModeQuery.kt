package app.device

import io.realm.RealmQuery
import kotlin.jvm.internal.Ref.IntRef

class SleepModeQuery(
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
        // sleepMode is an IntRef read when invoke runs, so changing the ref after construction
        // changes what this query applies.
        it.e("sleepMode", sleepMode.element)
        it.e("subTime", subTime)
        it.c("subsection", true)
    }
}
