/*
 * Filters Realm to history records of one device with an exact step count at a given year, month,
 * day and hour.
 */
package app.device

import io.realm.RealmQuery

class StepHistoryQuery(
    private val macAddress: String,
    private val step: Int,
    private val year: Int,
    private val month: Int,
    private val day: Int,
    private val hour: Int
) : Function1<RealmQuery<*>, Unit> {

    override fun invoke(it: RealmQuery<*>) {
        it.equalTo("macAddress", macAddress)
        it.equalTo("step", step)
        it.equalTo("year", year)
        it.equalTo("month", month)
        it.equalTo("day", day)
        it.equalTo("hour", hour)
        it.equalTo("isHistory", true)
    }
}
