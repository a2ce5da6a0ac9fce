package app.device

import android.bluetooth.BluetoothDevice
import app.helpers.AppHelpers
import app.util.AppLogger

// Logs the state reported while connecting classic Bluetooth.
class ClassicConnectCallback : g.q.a.e.b.a() {

    /**
     * Only logs the state. It neither retries nor changes the connection.
     */
    override fun b(device: BluetoothDevice, state: Int) {
        AppHelpers.concatIntAndCallback("连接经典蓝牙回调状态：", state, AppLogger.Logger)
    }
}
