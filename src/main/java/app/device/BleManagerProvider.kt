/*
 * Returns the shared GattManager from GattManager.instance whenever it is invoked as a no-argument
 * function.
 */
package app.device

import wearable.data.GattManager
import kotlin.jvm.internal.Lambda

// Supplies the shared GattManager instance.
object BleManagerProvider : Lambda<GattManager>(0), Function0<GattManager> {
  override fun invoke(): GattManager {
    return GattManager.instance.value
  }
}
