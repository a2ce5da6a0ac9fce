/*
 * Serves as a Realm query builder. It first applies AppHelpers.addIntFilter, then keeps only
 * records whose date lies strictly between the stored training_start_time and nextWeek, which is
 * read when the query runs.
 */
package app.training.query

import app.helpers.AppHelpers
import app.util.DateUtils
import app.util.PrefsHelper
import io.realm.RealmQuery
import java.util.Date
import kotlin.jvm.internal.Ref.ObjectRef

class DateRangeQuery(val nextWeek: ObjectRef<Date>) : Function1<RealmQuery<*>, Unit> {
    override fun invoke(query: RealmQuery<*>) {
        AppHelpers.addIntFilter(query, "\$this\$query", 2, "model")
        query.lessThan("date", nextWeek.element)
        query.greaterThan("date", AppHelpers.parseStoredDate(PrefsHelper, "training_start_time", 0L, DateUtils.Companion))
    }
}
