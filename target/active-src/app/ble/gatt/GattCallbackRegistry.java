package app.ble.gatt;

import android.bluetooth.BluetoothGatt;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class GattCallbackRegistry {
    public static GattCallbackRegistry instance;
    public static Object lock = new Object();
    /**
     * One callback per string key; putting an existing key replaces the earlier callback.
     */
    public ConcurrentHashMap<String, GattCallback> callbacks = new ConcurrentHashMap<>();

    /**
     * Each callback runs on the caller's thread while this registry's monitor is held, in
     * unspecified key order.
     */
    public void notifyDeviceStatus(BluetoothGatt gatt, String text, int value) {
        synchronized (this) {
            for (Map.Entry<String, GattCallback> entry : callbacks.entrySet()) {
                entry.getValue().onDeviceStatus(gatt, text, value);
            }
        }
    }


    public void notifyDisconnected(BluetoothGatt gatt) {
        synchronized (this) {
            for (Map.Entry<String, GattCallback> entry : callbacks.entrySet()) {
                GattCallback callback = entry.getValue();
                callback.onDisconnected(gatt);
            }
        }
    }


}
