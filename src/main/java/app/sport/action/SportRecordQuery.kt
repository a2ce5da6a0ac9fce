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
     * Values are read from the activity when invoked, not when this object is built, so they match
     * the totals at call time.
     */
    override fun invoke(query: RealmQuery<*>) {
        query.g("macAddress", "")
        query.f("sportTime", activity.sportTime)
        query.e("step", activity.steps)
        query.d("calories", activity.calories)
        query.d("distance", activity.distanceKm)
        query.e("year", yearDate)
        query.e("month", monthDate)
        query.e("day", dayDate)
    }
}
