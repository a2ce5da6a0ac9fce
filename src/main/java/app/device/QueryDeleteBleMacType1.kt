/*
 * Matches rows stored under the given bleMac with type 1. Unlike the type 0 and type 6 filters,
 * the address is passed in by the caller.
 */
package app.device

import io.realm.RealmQuery

class QueryDeleteBleMacType1(private val macAddress: String?) : (RealmQuery<*>) -> Unit {
    override fun invoke(query: RealmQuery<*>) {
        query.run {
            equalTo("bleMac", this@QueryDeleteBleMacType1.macAddress)
            equalTo("type", 1)
        }
    }
}
