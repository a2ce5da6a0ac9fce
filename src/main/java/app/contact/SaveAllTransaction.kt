/*
 * Realm transaction body that writes every model in the collection. It first initialises primary
 * keys when the first model uses an auto-increment key. Models with a primary key are inserted or
 * updated; the rest are inserted. The collection must not be empty, because first() throws on
 * empty.
 */
package app.contact

import com.vicpin.krealmextensions.hasPrimaryKey
import com.vicpin.krealmextensions.initPk
import com.vicpin.krealmextensions.isAutoIncrementPK
import io.realm.Realm
import io.realm.RealmModel

class SaveAllTransaction(val saveAll: Collection<RealmModel>) : (Realm) -> Unit {

    override fun invoke(realm: Realm) {
        if (saveAll.first().isAutoIncrementPK()) {
            saveAll.initPk(realm)
        }
        for (model in saveAll) {
            if (model.hasPrimaryKey(realm)) {
                realm.copyToRealmOrUpdate(model)
            } else {
                realm.copyToRealm(model)
            }
        }
    }
}
