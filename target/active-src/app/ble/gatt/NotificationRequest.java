package app.ble.gatt;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

public class NotificationRequest extends BaseRequest {
    public BluetoothGattCharacteristic characteristic;
    public boolean enabled;

    /**
     * The gatt argument is not stored; enabled tells whether notifications are turned on or off.
     */
    public NotificationRequest(
            BluetoothGatt gatt,
            BluetoothGattCharacteristic characteristic,
            boolean enabled) {
        this.characteristic = characteristic;
        this.enabled = enabled;
    }
}
