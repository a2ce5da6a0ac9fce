/*
 * Saves a collection of Realm objects inside a Realm callback, assigning auto-increment keys first
 * and upserting objects that have a primary key.
 */
package app.clockface.dial.sync

import com.vicpin.krealmextensions.*
import io.realm.Realm
import io.realm.RealmModel

internal class RealmSaveAllAction(val items: Collection<RealmModel>) : (Realm) -> Unit {
    override fun invoke(realm: Realm) {
        // first() throws on an empty collection, and only the first item decides key
        // initialisation.
        if (items.first().isAutoIncrementPK()) {
            items.initPk(realm)
        }
        items.forEach {
            if (it.hasPrimaryKey(realm)) {
                realm.copyToRealmOrUpdate(it)
            } else {
                realm.copyToRealm(it)
            }
        }
    }

}
