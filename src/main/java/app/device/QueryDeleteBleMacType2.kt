/*
 * Matches rows stored under the given bleMac with type 2. The address comes from the caller, not
 * from DeviceRepository.
 */
package app.device

import io.realm.RealmQuery

class QueryDeleteBleMacType2(private val macAddress: String?) : Function1<RealmQuery<*>, Unit> {
    override fun invoke(query: RealmQuery<*>) {
        query.run {
            equalTo("bleMac", this@QueryDeleteBleMacType2.macAddress)
            equalTo("type", 2)
        }
    }
}
