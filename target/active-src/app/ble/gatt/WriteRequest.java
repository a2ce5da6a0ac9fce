package app.ble.gatt;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

public class WriteRequest extends BaseRequest {
    public BluetoothGattCharacteristic characteristic;
    public byte[] value;

    /**
     * The gatt argument is not stored; value is kept by reference, not copied.
     */
    public WriteRequest(
            BluetoothGatt gatt,
            BluetoothGattCharacteristic characteristic,
            byte[] value
    ) {
        this.characteristic = characteristic;
        this.value = value;
    }

}
