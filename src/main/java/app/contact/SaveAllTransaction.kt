package app.contact

import com.vicpin.krealmextensions.d
import com.vicpin.krealmextensions.f
import com.vicpin.krealmextensions.h
import io.realm.Realm
import l.d.y0

class SaveAllTransaction(val saveAll: Collection<y0>) : (Realm) -> Unit {

    override fun invoke(realm: Realm) {
        // Only the first element's h() is checked, and first() throws on an empty collection.
        if (saveAll.first().h()) {
            saveAll.f(realm)
        }
        for (model in saveAll) {
            if (model.d(realm)) {
                realm.t(model)
            } else {
                realm.r(model)
            }
        }
    }
}
