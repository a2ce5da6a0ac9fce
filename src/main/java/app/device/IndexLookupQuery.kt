/*
 * Restricts a Realm query to records whose index equals the given id.
 */
package app.device

import io.realm.RealmQuery

class IndexLookupQuery(
    private val id: Int
) : Function1<RealmQuery<*>, Unit> {

    override fun invoke(it: RealmQuery<*>) {
        it.equalTo("index", id)
    }
}
