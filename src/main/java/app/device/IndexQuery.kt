/*
 * Narrows a Realm query to the single index value passed in.
 */
package app.device

import io.realm.RealmQuery

class IndexQuery(
    private val id: Int
) : Function1<RealmQuery<*>, Unit> {

    override fun invoke(it: RealmQuery<*>) {
        it.equalTo("index", id)
    }
}
