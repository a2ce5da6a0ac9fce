// Stand-in for the FUNDO/KCT watch SDK's connection listener (com.valbelia.bluetooth.callback.IConnectListener).
package com.valbelia.bluetooth.callback;

import android.bluetooth.BluetoothDevice;

import com.valbelia.bluetooth.bean.BluetoothLeDevice;

/** Receives the link's events: bytes from the watch, connect and scan results, state changes. */
public interface IConnectListener {
    void onCommand_d2a(byte[] data);

    void onConnectDevice(BluetoothDevice device);

    void onScanDevice(BluetoothLeDevice device);

    /** state is the previous connection state and newState the current one (3 = connected). */
    void onConnectState(int state, int newState);
}
