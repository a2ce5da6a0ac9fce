/*
 * A queued GATT operation: its kind, the BluetoothGatt it targets, a request object as payload, a
 * timeout the constructor sets to 3000 ms, and how many retries it has used.
 */
package app.ble.gatt;

import android.bluetooth.BluetoothGatt;

public class Operation<T> {

    public RequestType type;
    public BluetoothGatt gatt;
    public T payload;
    public int timeoutMillis;
    // Retries used so far; GattController.retryCurrent gives up after three.
    public int retryCount;

    public Operation(
            RequestType type,
            BluetoothGatt gatt,
            T payload
    ) {
        this.type = type;
        this.gatt = gatt;
        this.payload = payload;
        this.timeoutMillis = 3000;
    }

    /**
     * Kinds of work an Operation can stand for.
     */
    public enum RequestType {
        CONNECT,
        INITIALIZE,
        DISCONNECT,
        DISCOVER_SERVICES,
        WRITE_CHARACTERISTIC,
        READ_CHARACTERISTIC,
        WRITE_DESCRIPTOR,
        SET_NOTIFICATION,
        SET_MTU,
        SET_CONNECTION_PRIORITY,
    }
}
