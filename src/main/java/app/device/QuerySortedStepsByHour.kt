package app.device

import io.realm.RealmQuery

/**
 * Matches the history step records of one device with an exact step count in one hour of a given
 * day.
 */
class QuerySortedStepsByHour(private val macAddress: String?, private val step: Int, private val year: Int, private val month: Int, private val day: Int, private val hour: Int) : Function1<RealmQuery<*>, Unit> {
    override fun invoke(query: RealmQuery<*>) {
        query.equalTo("macAddress", this.macAddress)
        query.equalTo("step", this.step)
        query.equalTo("year", this.year)
        query.equalTo("month", this.month)
        query.equalTo("day", this.day)
        // Minutes are not constrained, so any record in that hour with that step count matches.
        query.equalTo("hour", this.hour)
        query.equalTo("isHistory", true)
    }
}
