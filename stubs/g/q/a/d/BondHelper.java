// Stand-in for the classic-Bluetooth (BR/EDR) helper SDK's bonding helper (the type of g.q.a.d.j_2.f.f).
package g.q.a.d;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

/**
 * Bond state and bonding of a BR/EDR device, asked of the adapter's record for its address (a
 * device made from raw address bytes is a copy that the platform's bond does not reach).
 */
@SuppressLint("MissingPermission")
public class BondHelper {
    private static BluetoothDevice record(BluetoothDevice device) {
        return BluetoothAdapter.getDefaultAdapter().getRemoteDevice(device.getAddress());
    }

    /** True when the device is bonded with the phone. */
    public boolean b(BluetoothDevice device) {
        return record(device).getBondState() == BluetoothDevice.BOND_BONDED;
    }

    /** Starts bonding over the given transport (1 = BR/EDR); false when it could not start. */
    public boolean f(BluetoothDevice device, int transport) {
        if (record(device).getBondState() == BluetoothDevice.BOND_BONDING) return true;
        return record(device).createBond();
    }
}
