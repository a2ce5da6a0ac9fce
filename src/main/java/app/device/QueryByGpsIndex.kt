/*
 * Restricts a Realm query to records with the given GPS index.
 */
package app.device

import io.realm.RealmQuery

class QueryByGpsIndex(private val id: Int) : Function1<RealmQuery<*>, Unit> {
    override fun invoke(query: RealmQuery<*>) {
        query.equalTo("gpsIndex", this.id)
    }
}
