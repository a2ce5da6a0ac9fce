package app.clockface.dial.sync

import com.vicpin.krealmextensions.*
import io.realm.Realm
import l.d.y0
import n.n.i

/**
 * Applied to a Realm as a function value; the collection-level step runs first, then each item is
 * written.
 */
internal class RealmSaveAllAction(val items: Collection<y0>) : (Realm) -> Unit {
    override fun invoke(realm: Realm) {
        if (items.i().h()) {
            items.f(realm)
        }
        items.forEach {
            // Each item takes one of two write paths, chosen per item by its check against this
            // realm.
            if (it.d(realm)) {
                realm.t(it)
            } else {
                realm.r(it)
            }
        }
    }

}
