// Stand-in for the Realtek (realsil) SDK's GATT property formatter (vendor SDK, obfuscated g.w.a.a.c.e.a).
package g.w.a.a.c.e;

import android.bluetooth.BluetoothGattCharacteristic;

/** Names the property bits of a GATT characteristic. */
public final class a {
    public static String a(int properties) {
        StringBuilder sb = new StringBuilder("properties:");
        if ((properties & BluetoothGattCharacteristic.PROPERTY_BROADCAST) != 0) sb.append(" BROADCAST");
        if ((properties & BluetoothGattCharacteristic.PROPERTY_READ) != 0) sb.append(" READ");
        if ((properties & BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE) != 0) sb.append(" WRITE_NO_RESPONSE");
        if ((properties & BluetoothGattCharacteristic.PROPERTY_WRITE) != 0) sb.append(" WRITE");
        if ((properties & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0) sb.append(" NOTIFY");
        if ((properties & BluetoothGattCharacteristic.PROPERTY_INDICATE) != 0) sb.append(" INDICATE");
        if ((properties & BluetoothGattCharacteristic.PROPERTY_SIGNED_WRITE) != 0) sb.append(" SIGNED_WRITE");
        if ((properties & BluetoothGattCharacteristic.PROPERTY_EXTENDED_PROPS) != 0) sb.append(" EXTENDED_PROPS");
        return sb.toString();
    }
}
