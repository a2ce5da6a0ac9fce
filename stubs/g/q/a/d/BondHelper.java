// Stand-in for the classic-Bluetooth (BR/EDR) helper SDK's bonding helper (the type of g.q.a.d.j_2.f.f).
package g.q.a.d;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;

/** Bond state and bonding of a BR/EDR device. */
@SuppressLint("MissingPermission")
public class BondHelper {
    /** True when the device is bonded with the phone. */
    public boolean b(BluetoothDevice device) {
        return device.getBondState() == BluetoothDevice.BOND_BONDED;
    }

    /** Starts bonding over the given transport (1 = BR/EDR); false when it could not start. */
    public boolean f(BluetoothDevice device, int transport) {
        if (device.getBondState() == BluetoothDevice.BOND_BONDING) return true;
        return device.createBond();
    }
}
