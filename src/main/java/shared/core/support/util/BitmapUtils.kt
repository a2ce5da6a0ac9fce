package shared.core.support.util

import android.bluetooth.BluetoothDevice
import android.content.Context

/** Bluetooth helpers of the watch unbind: the hidden bond removal and a context check. */
object BitmapUtils {

    /** Calls the hidden BluetoothDevice.removeBond of [device] (found on [cls]) by reflection; true when it reports success. */
    @JvmStatic
    fun removeBond(cls: Class<*>, device: BluetoothDevice): Boolean {
        val method = cls.getMethod("removeBond")
        return method.invoke(device) as? Boolean ?: false
    }

    /** True when [context] is there to work with. */
    @JvmStatic
    fun isNotNull(context: Context?): Boolean = context != null
}
