/*
 * Matches records of one device stored with exactly the given Date, step count and calorie value.
 */
package app.device

import io.realm.RealmQuery
import java.util.Date

class QueryStepsCaloriesByDate(private val macAddress: String?, private val date: Date, private val step: Int, private val calorie: Float) : Function1<RealmQuery<*>, Unit> {
    override fun invoke(query: RealmQuery<*>) {
        query.equalTo("macAddress", this.macAddress)
        query.equalTo("date", this.date)
        query.equalTo("step", this.step)
        // calories is compared as a Float by exact equality, so only a value stored identically
        // matches.
        query.equalTo("calories", this.calorie)
    }
}
