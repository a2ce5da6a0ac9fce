/*
 * Filters a Realm query so that only rows with this dialId match.
 */
package app.dial.custom2

import io.realm.RealmQuery

class DialIdQuery(private val dialId: Long): (RealmQuery<*>) -> Unit {
    override fun invoke(query: RealmQuery<*>) {
        query.equalTo("dialId", dialId)
    }
}
