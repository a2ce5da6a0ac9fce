package ble.listener;

import android.bluetooth.BluetoothDevice;

/**
 * What BleConnection tells its listeners: the link state (0 idle, 1 connecting, 2 connected,
 * 3 disconnected, and the bond states 10 none / 12 bonded), the device once it can talk, and each
 * notification the watch sends.
 */
public interface ConnectListener {
    void onConnectionState(int state);

    void onConnectDevice(BluetoothDevice device);

    void onCommand_d2a(byte[] data);
}
