package app.device

import io.realm.RealmQuery
import kotlin.jvm.internal.Lambda

object DeleteTypeZeroQuery : Lambda<Unit>(1),
  Function1<RealmQuery<*>, Unit> {
  override fun invoke(p1: RealmQuery<*>) {
    p1.apply {
      // The address comes from DeviceRepository when invoked, not when this object is created.
      equalTo("bleMac", DeviceRepository.getInstance().deviceInfo.bleAddress)
      equalTo("type", 0)
    }
  }
}
