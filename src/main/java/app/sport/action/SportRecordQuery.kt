/*
 * Builds a Realm filter that matches a record with an empty macAddress and the activity's current
 * sport time, steps, calories and distance, on the given year, month and day.
 */
package app.sport.action

import com.dradanor.orunningplus.function.main.startSport.GpsSportActivity
import io.realm.RealmQuery

class SportRecordQuery(
    private val activity: GpsSportActivity,
    private val yearDate: Int,
    private val monthDate: Int,
    private val dayDate: Int
) : Function1<RealmQuery<*>, Unit> {

    /**
     * The activity fields are read when the query runs, not when this object is built. The float
     * fields must match exactly.
     */
    override fun invoke(query: RealmQuery<*>) {
        query.equalTo("macAddress", "")
        query.equalTo("sportTime", activity.sportTime)
        query.equalTo("step", activity.steps)
        query.equalTo("calories", activity.calories)
        query.equalTo("distance", activity.distanceKm)
        query.equalTo("year", yearDate)
        query.equalTo("month", monthDate)
        query.equalTo("day", dayDate)
    }
}
