/*
 * Narrows a Realm query to future records dated timeList[index]. An index outside the list throws.
 */
package app.util

import io.realm.RealmQuery

class FutureDateDeleteQuery(private val timeList: List<String>,private val index: Int): (RealmQuery<*>)->Unit {
    override fun invoke(query: RealmQuery<*>) {
        query.equalTo("isfuture", true)
        query.equalTo("date", timeList[index])
    }
}
