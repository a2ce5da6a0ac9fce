/*
 * Filters a Realm query to one MAC address with isHistory false, the same conditions as
 * QueryNonHistoryByMac.
 */
package app.device

import io.realm.RealmQuery
import kotlin.jvm.internal.Lambda

class QueryNonHistoryByMacSorted(private val macAddress: String) : Lambda<Unit>(1),
  Function1<RealmQuery<*>, Unit> {
  override fun invoke(p1: RealmQuery<*>) {
    p1.apply {
      equalTo("macAddress", macAddress)
      equalTo("isHistory", false)
    }
  }
}
