/*
 * Adds Realm equality filters matching records with a given bleMac and type 0.
 */
package app.device

import io.realm.RealmQuery

class BleMacDeleteQuery(
    private val address: String
) : Function1<RealmQuery<*>, Unit> {

    override fun invoke(it: RealmQuery<*>) {
        it.equalTo("bleMac", address)
        it.equalTo("type", 0)
    }
}
