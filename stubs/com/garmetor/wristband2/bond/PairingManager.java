// Stand-in for the FITCLOUD watch SDK's pairing state (com.garmetor.wristband2, not on Maven Central).
package com.garmetor.wristband2.bond;

import android.bluetooth.BluetoothDevice;

/** Remembers which device a bond is being made with. */
public class PairingManager {
    private final BluetoothDevice device;

    public PairingManager(BluetoothDevice device) {
        this.device = device;
    }

    /** Whether the device an intent names is the one being paired. */
    public static boolean isPairingDevice(PairingManager manager, BluetoothDevice device) {
        return manager.device != null && device != null
                && manager.device.getAddress().equals(device.getAddress());
    }
}
