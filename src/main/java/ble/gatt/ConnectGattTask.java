/*
 * Opens the GATT connection to one device without auto-connect and stores the result in the
 * connection's gatt field, with callbacks going to its gattCallback.
 */
package ble.gatt;

import android.bluetooth.BluetoothDevice;
import android.os.Build;

/**
 * 连接设备设备任务类 
 */
public class ConnectGattTask implements Runnable {

    public final BleConnection bleBluetooth;
    public final BluetoothDevice device;

    public ConnectGattTask(final BleConnection bleBluetooth, final BluetoothDevice device) {
        this.bleBluetooth = bleBluetooth;
        this.device = device;
    }

    @Override
    public void run() {
        //连接
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Android M and later use the four-argument overload with transport value 2; older
            // versions have only the three-argument form.
            bleBluetooth.gatt = device.connectGatt(bleBluetooth.context, false, bleBluetooth.gattCallback, 2);
        } else {
            bleBluetooth.gatt = device.connectGatt(bleBluetooth.context, false, bleBluetooth.gattCallback);
        }
    }
}
