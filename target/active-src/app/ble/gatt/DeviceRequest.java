package app.ble.gatt;

import android.bluetooth.BluetoothDevice;

/**
 * Carries only a target device; the field stays null until assigned.
 */
public class DeviceRequest extends BaseRequest {
    public BluetoothDevice device;
}
