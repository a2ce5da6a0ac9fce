package watchsim;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.shadows.ShadowBluetoothGatt;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

/**
 * The stand-in watch's firmware update (part of Watch) for the boards of bracelet type 10 (PXI): a
 * second GATT client on the watch, opened while the main link stays up, with service 0xFF00 and one
 * read/write characteristic 0xFF01. The phone writes a request [length low, length high, command,
 * data...] and reads the answer [length low, length high, command, (MTU low, MTU high,) status] back
 * from the same characteristic (each request goes into Watch.received as "FF01/&lt;command, hex&gt;" and its
 * first 4 data bytes): 16 init; 36 the MTU the watch takes; 17 the image's size (4 bytes, low
 * first), 16-bit byte sum, three settings bytes and model name; 22 erase; 23 an offset (4 bytes) and
 * data, within one write of MTU - 3 bytes, following on; 24 the sum again. 24 answers 0 when size and
 * sum hold and the image is one for its platform ("FW-&lt;platform code&gt;-&lt;a.b.c&gt;;" at its
 * start, zero padding after it), else 1. A taken image becomes its firmware, and the watch
 * restarts: both links drop and the phone finds it again reporting the new version.
 */
public final class Pxi {
    static final UUID SERVICE = UUID.fromString("0000ff00-0000-1000-8000-00805f9b34fb");
    static final UUID OTA = UUID.fromString("0000ff01-0000-1000-8000-00805f9b34fb");
    /** The MTU the watch answers to command 36. */
    static final int MTU = 247;

    /** The versions it installed, in order. */
    public final List<String> installed = new ArrayList<>();

    private final ByteArrayOutputStream image = new ByteArrayOutputStream();
    private int size = -1;
    private int sum;
    private BluetoothGatt gatt;

    /** The phone opened the OTA client: offer the OTA service; requests reach the watch first. */
    void link(Watch watch, BluetoothGatt newGatt) {
        ShadowBluetoothGatt shadow = shadowOf(newGatt);
        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic ota = new BluetoothGattCharacteristic(OTA,
                BluetoothGattCharacteristic.PROPERTY_READ | BluetoothGattCharacteristic.PROPERTY_WRITE,
                BluetoothGattCharacteristic.PERMISSION_READ | BluetoothGattCharacteristic.PERMISSION_WRITE);
        service.addCharacteristic(ota);
        shadow.addDiscoverableService(service);
        BluetoothGattCallback app = shadow.getGattCallback();
        Handler main = new Handler(Looper.getMainLooper());
        shadow.setGattCallback(new BluetoothGattCallback() {
            // As from a phone's Bluetooth stack, a link change is told later, not within the call that made it.
            @Override public void onConnectionStateChange(BluetoothGatt g, int status, int state) { main.post(() -> app.onConnectionStateChange(g, status, state)); }
            @Override public void onServicesDiscovered(BluetoothGatt g, int status) { app.onServicesDiscovered(g, status); }
            @Override public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic c, int status) { app.onCharacteristicRead(g, c, status); }
            @Override public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
                // The answer waits in the characteristic for the phone's read.
                c.setValue(answer(watch, c.getValue()));
                app.onCharacteristicWrite(g, c, status);
            }
        });
        gatt = newGatt;
        main.post(newGatt::connect);
    }

    private byte[] answer(Watch watch, byte[] request) {
        int cmd = request.length >= 3 ? request[2] & 0xFF : 0;
        byte[] data = request.length >= 3 ? Arrays.copyOfRange(request, 3, request.length) : new byte[0];
        watch.received.add(String.format("FF01/%02X %s", cmd, Watch.hex(Arrays.copyOf(data, Math.min(4, data.length)))).trim());
        boolean ok = request.length >= 3 && (request[0] & 0xFF | (request[1] & 0xFF) << 8) == data.length + 1;
        switch (cmd) {
            case 36:
                return new byte[]{3, 0, 36, (byte) MTU, (byte) (MTU >> 8), (byte) (ok ? 0 : 1)};
            case 17:
                ok &= data.length >= 9;
                if (ok) {
                    size = le(data, 0, 4);
                    sum = le(data, 4, 2);
                    image.reset();
                }
                break;
            case 22:
                image.reset();
                break;
            case 23:
                ok &= size >= 0 && request.length <= MTU - 3 && data.length > 4
                        && le(data, 0, 4) == image.size() && image.size() + data.length - 4 <= size;
                if (ok) image.write(data, 4, data.length - 4);
                break;
            case 24:
                ok &= data.length >= 2 && le(data, 0, 2) == sum && install(watch);
                break;
            default:
                ok &= cmd == 16;
        }
        return new byte[]{1, 0, (byte) cmd, (byte) (ok ? 0 : 1)};
    }

    private boolean install(Watch watch) {
        byte[] bytes = image.toByteArray();
        boolean whole = size == bytes.length;
        size = -1;
        int total = 0;
        for (byte b : bytes) total = (total + (b & 0xFF)) & 0xFFFF;
        if (!whole || total != sum) return false;
        String version = watch.takeFirmware(bytes);
        if (version == null) return false;
        installed.add(version);
        // It restarts into the new firmware once its answer has been read.
        BluetoothGatt ota = gatt;
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            shadowOf(ota).notifyDisconnection(Watch.ADDRESS);
            watch.dropLink();
        }, 500);
        return true;
    }

    private static int le(byte[] data, int from, int bytes) {
        int value = 0;
        for (int i = bytes - 1; i >= 0; i--) value = value << 8 | data[from + i] & 0xFF;
        return value;
    }
}
