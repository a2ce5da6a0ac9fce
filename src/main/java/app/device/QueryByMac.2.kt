package app.device

import io.realm.RealmQuery
import kotlin.jvm.internal.Lambda

/**
 * A single macAddress condition, with no history or date restriction.
 */
class QueryByMac(private val macAddress: String) : Lambda<Unit>(1),
  Function1<RealmQuery<*>, Unit> {
  override fun invoke(p1: RealmQuery<*>) {
    p1.equalTo("macAddress", macAddress)
  }
}
