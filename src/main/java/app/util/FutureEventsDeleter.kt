package app.util

import io.realm.RealmQuery

// Restricts a Realm query to records whose "isfuture" flag is false.
internal class FutureEventsDeleter : (RealmQuery<*>) -> Unit {

    override fun invoke(query: RealmQuery<*>) {
        query.equalTo("isfuture", false)
    }

    companion object {

        /**
         * The class has no fields, so this one instance can be shared.
         */
        val instance = FutureEventsDeleter()
    }

}
