package app.ble.gatt;

import android.bluetooth.BluetoothGatt;

public class MtuRequest extends BaseRequest {
    public int mtu;

    /**
     * The gatt argument is not stored; only the requested mtu is kept.
     */
    public MtuRequest(BluetoothGatt gatt, int mtu) {
        this.mtu = mtu;
    }
}
