// Stand-in for the classic-Bluetooth (BR/EDR) helper SDK's profile-manager helpers (g.q.a.g.a).
package g.q.a.g;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.content.Context;

public final class a {
    /** Log tag of the profile manager. */
    public static final String a_4 = "BtProfileManager";

    private a() {
    }

    /** "name(address)" of the device, or "null". */
    @SuppressLint("MissingPermission")
    public static String j(Context context, BluetoothDevice device) {
        if (device == null) return "null";
        return device.getName() + "(" + device.getAddress() + ")";
    }
}
