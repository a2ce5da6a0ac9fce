/*
 * Restricts a Realm query to records whose mac field equals the given bleAddress.
 */
package app.device

import io.realm.RealmQuery

class BleAddressQuery(
        private val bleAddress: String
) : Function1<RealmQuery<*>, Unit> {

    override fun invoke(query: RealmQuery<*>) {
        query.equalTo("mac", bleAddress)
    }

}
