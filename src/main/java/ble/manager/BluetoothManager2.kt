package ble.manager

import ble.gatt.BleConnection
import ble.gatt.CommandState
import ble.listener.ConnectListener
import com.dradanor.orunningplus.OSportApplciation

/**
 * Owner of the OPLAYER watch link: one [BleConnection] (GATT service 4cdabaa0), its write queue
 * [commandState] and the [listeners] the connection reports to. DeviceManager keeps one instance.
 */
class BluetoothManager2 {

    @JvmField
    val bleConnection: BleConnection = BleConnection(OSportApplciation.getContext())

    @JvmField
    val commandState: CommandState = CommandState(bleConnection)

    /** Registered through DeviceManager.registerConnectListener and handed to the connection. */
    @JvmField
    val listeners: ArrayList<ConnectListener> = ArrayList()

    /** Whether the link may be re-opened on its own; turned off while a firmware upgrade owns the watch. */
    private var autoConnect = true

    init {
        bleConnection.initialize()
        bleConnection.writeCallback = commandState
    }

    /** Sends one encoded packet; it waits in the queue while an earlier one is being written. */
    fun send(data: ByteArray?) {
        if (data == null) return
        commandState.send(data)
    }

    fun setAutoConnect(enabled: Boolean) {
        autoConnect = enabled
    }

    fun isAutoConnect(): Boolean = autoConnect

    /** Drops the queued packets and frees the queue; [autoConnect] is set again. */
    fun reset(autoConnect: Boolean) {
        this.autoConnect = autoConnect
        synchronized(commandState) {
            commandState.pendingCommands.clear()
            commandState.busy = false
        }
    }
}
