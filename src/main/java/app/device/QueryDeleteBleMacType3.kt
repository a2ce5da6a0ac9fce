/*
 * Matches rows stored under the given bleMac with type 3. The address comes from the caller, not
 * from DeviceRepository.
 */
package app.device

import io.realm.RealmQuery

class QueryDeleteBleMacType3(private val macAddress: String?) : (RealmQuery<*>) -> Unit {
    override fun invoke(query: RealmQuery<*>) {
        query.run {
            equalTo("bleMac", this@QueryDeleteBleMacType3.macAddress)
            equalTo("type", 3)
        }
    }
}
