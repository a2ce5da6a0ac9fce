package app.ble.gatt;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

/**
 * Receives GATT events. GattCallbackRegistry sends device status and disconnect events to every
 * registered instance.
 */
public interface GattCallback {
    void onConnectionStarted();

    void onRssiRead(BluetoothGatt gatt, int rssi);

    void onDisconnected(BluetoothGatt gatt);

    void onServicesDiscovered(BluetoothGatt gatt);

    void onMtuChanged(BluetoothGatt gatt, int mtuCurrent, int status);

    void onCharacteristicWritten(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, boolean same, int test);

    void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic);

    void onError(String message);

    void onDeviceStatus(BluetoothGatt gatt, String message, int code);

    void onDeviceChange(BluetoothGatt gatt, String text, int value);
}
