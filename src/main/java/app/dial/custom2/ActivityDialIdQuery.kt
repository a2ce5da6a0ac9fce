/*
 * Adds one filter to a Realm query: dialId must match the activity's current dialId when invoked.
 */
package app.dial.custom2

import com.dradanor.orunningplus.function.dialNewDesign.CustomDialActivity
import io.realm.RealmQuery

class ActivityDialIdQuery(private val activity: CustomDialActivity): (RealmQuery<*>) -> Unit {
    override fun invoke(query: RealmQuery<*>) {
        query.equalTo("dialId", activity.dialId)
    }
}
