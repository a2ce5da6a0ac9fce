package app.drive.sync

import io.realm.RealmQuery

/**
 * Reusable Realm query filter that keeps only records whose subsection field is false.
 */
object SubsectionFalseQuery: (RealmQuery<*>) -> Unit {
    override fun invoke(query: RealmQuery<*>) {
        query.equalTo("subsection", false)
    }
}
