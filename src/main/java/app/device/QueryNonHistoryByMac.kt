/*
 * Narrows a Realm query to one MAC address's records whose isHistory flag is false.
 */
package app.device

import io.realm.RealmQuery
import kotlin.jvm.internal.Lambda

class QueryNonHistoryByMac(private val macAddress: String) : Lambda<Unit>(1),
  Function1<RealmQuery<*>, Unit> {
  override fun invoke(p1: RealmQuery<*>) {
    p1.apply {
      equalTo("macAddress", macAddress)
      equalTo("isHistory", false)
    }
  }
}
