/*
 * Singleton filter that matches all non-history rows, for any device. It applies no sort or limit
 * of its own.
 */
package app.device

import io.realm.RealmQuery

object QueryLastNonHistory : (RealmQuery<*>) -> Unit {
    override fun invoke(query: RealmQuery<*>) {
        query.equalTo("isHistory", false)
    }
}
