/*
 * Narrows a Realm query to records with type 1 and the current device's BLE address, which is read
 * at each invocation.
 */
package app.device

import io.realm.RealmQuery
import kotlin.jvm.internal.Lambda

object DeleteTypeOneQuery : Lambda<Unit>(1),
  Function1<RealmQuery<*>, Unit> {
  override fun invoke(p1: RealmQuery<*>) {
    p1.apply {
      equalTo("bleMac", DeviceRepository.getInstance().deviceInfo.bleAddress)
      equalTo("type", 1)
    }
  }
}
