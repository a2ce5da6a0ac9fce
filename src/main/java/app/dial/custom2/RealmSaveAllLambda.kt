package app.dial.custom2

import com.vicpin.krealmextensions.d
import com.vicpin.krealmextensions.f
import com.vicpin.krealmextensions.h
import l.d.k0
import l.d.y0

class RealmSaveAllLambda(private val saveAll: Collection<y0>): (k0) -> Unit {
    override fun invoke(realm: k0) {
        // first() throws on an empty collection, so saveAll must hold at least one item.
        if (saveAll.first().h()) {
            saveAll.f(realm)
        }
        for (y in saveAll) {
            if (y.d(realm)) {
                realm.t(y)
            } else {
                realm.r(y)
            }
        }
    }
}
