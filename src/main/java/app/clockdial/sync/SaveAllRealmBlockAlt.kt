/*
 * Writes a model collection into the supplied Realm, which must be inside a write transaction;
 * keyed models go through copyToRealmOrUpdate and the rest through copyToRealm.
 */
package app.clockdial.sync

import com.vicpin.krealmextensions.hasPrimaryKey
import com.vicpin.krealmextensions.initPk
import com.vicpin.krealmextensions.isAutoIncrementPK
import io.realm.Realm
import io.realm.RealmModel

class SaveAllRealmBlockAlt(val saveAll: Collection<RealmModel>) : (Realm) -> Unit {
    override fun invoke(realm: Realm) {
        // Only the first element is checked, and empty input throws.
        if (saveAll.first().isAutoIncrementPK()) {
            saveAll.initPk(realm)
        }
        saveAll.forEach { obj ->
            if (obj.hasPrimaryKey(realm)) {
                realm.copyToRealmOrUpdate(obj)
            } else {
                realm.copyToRealm(obj)
            }
        }
    }
}
