/*
 * Narrows a Realm query to records of the current device's BLE address whose remind flag is still
 * false; the address is read at each invocation.
 */
package app.device

import io.realm.RealmQuery
import kotlin.jvm.internal.Lambda

object QueryUnremindedRecords : Lambda<Unit>(1),
  Function1<RealmQuery<*>, Unit> {
  override fun invoke(p1: RealmQuery<*>) {
    p1.apply {
      equalTo("bleMac", DeviceRepository.getInstance().deviceInfo.bleAddress)
      equalTo("remind", false)
    }
  }
}
