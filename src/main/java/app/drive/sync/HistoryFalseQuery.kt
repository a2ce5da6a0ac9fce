/*
 * Reusable Realm query filter that keeps only records whose isHistory field is false.
 */
package app.drive.sync

import io.realm.RealmQuery

object HistoryFalseQuery: (RealmQuery<*>) -> Unit {
    override fun invoke(query: RealmQuery<*>) {
        query.equalTo("isHistory", false)
    }
}
