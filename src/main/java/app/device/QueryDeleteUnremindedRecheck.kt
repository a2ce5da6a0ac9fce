package app.device

import io.realm.RealmQuery

/**
 * Singleton filter that matches every row whose remind flag is false, for any device.
 */
object QueryDeleteUnremindedRecheck : (RealmQuery<*>) -> Unit {
    override fun invoke(query: RealmQuery<*>) {
        query.equalTo("remind", false)
    }
}
