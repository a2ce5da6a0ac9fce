// Stand-in for the classic-Bluetooth (BR/EDR) helper SDK's connect-state callback (g.q.a.e.b.a).
package g.q.a.e.b;

import android.bluetooth.BluetoothDevice;

/** Told each link state of a BR/EDR device: 0 disconnected, 1 connecting, 2 connected. */
public abstract class a {
    public void b(BluetoothDevice device, int state) {
    }
}
