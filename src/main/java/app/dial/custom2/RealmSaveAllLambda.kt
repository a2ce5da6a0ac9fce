/*
 * Transaction body that writes every model in the collection. It inserts rows without a primary
 * key and inserts or updates rows that have one.
 */
package app.dial.custom2

import com.vicpin.krealmextensions.hasPrimaryKey
import com.vicpin.krealmextensions.initPk
import com.vicpin.krealmextensions.isAutoIncrementPK
import io.realm.Realm
import io.realm.RealmModel

class RealmSaveAllLambda(private val saveAll: Collection<RealmModel>): (Realm) -> Unit {
    override fun invoke(realm: Realm) {
        // first() throws on an empty collection. Only the first model is checked before keys are
        // assigned to the whole collection.
        if (saveAll.first().isAutoIncrementPK()) {
            saveAll.initPk(realm)
        }
        for (y in saveAll) {
            if (y.hasPrimaryKey(realm)) {
                realm.copyToRealmOrUpdate(y)
            } else {
                realm.copyToRealm(y)
            }
        }
    }
}
