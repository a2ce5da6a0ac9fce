package com.dradanor.oplayerlibrary.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.protocol.codec.DebugLog;
import ble.gatt.BleConnection;
import ble.gatt.ConnectGattTask;

/**
 * Bluetooth broadcasts for one BleConnection: the adapter turning off drops the link (state 3);
 * a bond change of the connection's device is told to the listeners (10 none, 12 bonded), and once
 * a pairing asked for by the connect task ({@link #isPair}) completes, the GATT connection starts.
 */
public class BluetoothCleanReceiver extends BroadcastReceiver {
    public final BleConnection connection;
    /** Set by the connect task: the device is bonded before the GATT connection is opened. */
    public boolean isPair = false;

    public BluetoothCleanReceiver(BleConnection connection) {
        this.connection = connection;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
            int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
            if (state == BluetoothAdapter.STATE_OFF) {
                DebugLog.info("bluetooth off, closing the link");
                connection.closeGatt();
                connection.updateConnectionState(3);
            }
        } else if (BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(action)) {
            BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            BluetoothDevice own = connection.device;
            if (device == null || own == null || !device.getAddress().equals(own.getAddress())) {
                return;
            }
            int bond = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.BOND_NONE);
            DebugLog.info("bond state " + bond + " isPair " + isPair);
            if (bond == BluetoothDevice.BOND_NONE || bond == BluetoothDevice.BOND_BONDED) {
                connection.notifyConnectionState(bond);
            }
            if (bond == BluetoothDevice.BOND_BONDED && isPair && connection.gatt == null) {
                connection.handler.post(new ConnectGattTask(connection, device));
            }
        } else if (BluetoothDevice.ACTION_PAIRING_REQUEST.equals(action)) {
            DebugLog.info("pairing request");
        }
    }
}
