package app.ble.gatt;

import android.bluetooth.BluetoothGatt;

public class PriorityRequest extends BaseRequest {
    public int priority;

    /**
     * The gatt argument is not stored; only the priority value is kept.
     */
    public PriorityRequest(BluetoothGatt gatt, int priority) {
        this.priority = priority;
    }
}
