/*
 * Reusable Realm query filter that keeps only records whose isHistory field is true.
 */
package app.drive.sync

import io.realm.RealmQuery

object HistoryTrueQuery: (RealmQuery<*>) -> Unit {
    override fun invoke(query: RealmQuery<*>) {
        query.equalTo("isHistory", true)
    }
}
