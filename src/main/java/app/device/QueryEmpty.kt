package app.device

import io.realm.RealmQuery

/**
 * Stateless, so one shared instance serves every caller safely.
 */
object QueryEmpty : Function1<RealmQuery<*>, Unit> {
    // Applies no filter, so every record matches.
    override fun invoke(query: RealmQuery<*>) {}
}
