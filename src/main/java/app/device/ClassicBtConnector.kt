package app.device

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothProfile
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import app.helpers.AppHelpers
import app.util.AppLogger
import g.q.a.d.h_2
import g.q.a.d.j_2
import g.q.a.g.c_2

// Connects a device over classic Bluetooth (BR/EDR).
class ClassicBtConnector {

    companion object {
        // The lazy delegate ensures thread-safe, lazy initialization.
        val getInstance: ClassicBtConnector by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            // One connector per process, created on first access to getInstance.
            InstanceFactory()
        }
    }

    // Property to hold a reference to the low-level manager, initialized lazily.
    var connectionManager: j_2? = null

    fun connect(context: Context, device: BluetoothDevice) {
        // Lazily create the connection manager helper if it's null
        if (connectionManager == null) {
            // Created once with the first context passed. Later calls reuse it and ignore their
            // own context.
            connectionManager = j_2(context, g.q.a.a.a.a())
        }

        // On Android 12 (API 31) and above nothing is done without the BLUETOOTH_CONNECT permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
            ContextCompat.checkSelfPermission(context, "android.permission.BLUETOOTH_CONNECT") != PackageManager.PERMISSION_GRANTED) {
            // Returns silently after the helper is created, with no callback registered and
            // nothing logged.
            return
        }

        // Check the connection state of the provided device.
        when (connectionManager!!.f.i(device)) {
            // If already connecting or connected, just log and return.
            BluetoothProfile.STATE_CONNECTING -> AppLogger.Logger.info("经典蓝牙正在连接")
            // When connecting or already connected, no callback is registered and no new attempt
            // starts.
            BluetoothProfile.STATE_CONNECTED -> AppLogger.Logger.info("经典蓝牙已连接")
            else -> {
                // Otherwise register the callback and start the BR/EDR connection.
                connectionManager!!.s(ClassicConnectCallback())
                val classicManager = connectionManager!!.f
                if (g.m.f.c0.i0.C0(classicManager.e) && device.type != 2) {
                    // If classicManager.j is already set, this call only logs and starts nothing.
                    if (classicManager.j != null) {
                        c_2.d(h_2.a_4,
                            AppHelpers.newBuilderWithString("-connectBrEdrDevice- mConnectingEdr is connecting. mConnectingEdr : ")
                                .append(classicManager.k(classicManager.j)).toString())
                    } else {
                        // Set before pairing is checked, so a concurrent call sees it and backs
                        // off.
                        classicManager.j = device
                        val isPaired = classicManager.f.b(device)
                        val tag = h_2.a_4
                        AppHelpers.logStringBoolean("-connectBrEdrDevice- isPaired : ", isPaired, tag)
                        if (!isPaired) {
                            if (!classicManager.f.f(device, 1)) {
                                // When pairing cannot start, the attempt stops here and no timeout
                                // is scheduled.
                                classicManager.j(device, 0)
                                c_2.f(tag, "-connectBrEdrDevice- tryToPair is failed.")
                                return
                            }
                        } else if (!classicManager.l(device)) {
                            return
                        }
                        classicManager.j(device, 1)
                        // Restart the connection timeout
                        classicManager.l.removeMessages(26145)
                        classicManager.l.sendEmptyMessageDelayed(26145, 40000L)
                    }
                } else {
                    // Reached when the check above fails; this only logs the device.
                    c_2.d(h_2.a_4,
                        AppHelpers.newBuilderWithString("-connectBrEdrDevice- param is error. device : ")
                            .append(g.q.a.g.a.j(classicManager.e, device)).toString())
                }
            }
        }
    }
}
