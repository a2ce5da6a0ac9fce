/*
 * Disconnects a connection attempt that took too long; BleConnection removes it from its handler
 * on success or on a dropped link, so it only acts if neither came first.
 */
package ble.gatt;

import android.util.Log;

import app.protocol.codec.DebugLog;

/*
    超时断开链接类 
 */
public class OvertimeDisconnectTask implements Runnable {
    //连接设备信息
    public BleConnection bleBluetooth = null;

    public OvertimeDisconnectTask(BleConnection bleBluetooth) {
        this.bleBluetooth = bleBluetooth;
    }

    @Override
    public void run() {
        if (bleBluetooth == null) {
            Log.d("[Overtime]", "BLEBluetooth is null");
            return;
        }
        if (bleBluetooth.bluetoothAdapter == null) {
            DebugLog.info("overtimeDisconnect: BluetoothAdapter is null");
            return;
        }

        // Queued commands are cleared before disconnecting; this needs writeCallback to be set
        // before the task runs.
        bleBluetooth.writeCallback.pendingCommands.clear();
        bleBluetooth.disconnect();
        DebugLog.info("overtimeDisconnect");
        bleBluetooth.closeGatt();
        // When gatt was already null, disconnect returned early without setting state, so this
        // ensures listeners still hear state 3.
        bleBluetooth.updateConnectionState(3);

    }
}
