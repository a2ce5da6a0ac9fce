package watchsim;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.shadows.ShadowBluetoothGatt;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * The stand-in watch's chip DFU side, as a SiFli-family watch offers it to the vendor DFU service:
 * one characteristic (write without response + notify) that takes framed op codes (init 0,
 * complete 2, start image 6, body packet 10, end image 8, end DFU 12) and answers by
 * notification. It gathers the image, checks its length on end image, and on end DFU restarts
 * with the image's version when the image is one for its platform ({@code FW-<platform>-<a.b.c>;}
 * at its start, as Firmware takes). A watch started with {@code -Dstart.watch.dfu.chip=sifli} waits in
 * this profile, not Secure DFU, when an update is cut off (NordicDfu's bootloader).
 */
public final class ChipDfu {
    static final UUID SERVICE = UUID.fromString("00000000-0000-0000-6473-5f696c666973");
    static final UUID CHARACTERISTIC = UUID.fromString("00000000-0000-0200-6473-5f696c666973");
    private static final int BODY = 548;

    /** Every op code received, as "op <code> <param length>" (a body packet with its index). */
    public final List<String> received = Collections.synchronizedList(new ArrayList<>());
    /** The image gathered (slot 0), null before the first start image. */
    public byte[] image;

    private final Watch watch;
    private final BluetoothDevice device;
    /** What the watch does once it restarts with its new image. */
    private final Runnable restarted;
    private final Handler main = new Handler(Looper.getMainLooper());
    private BluetoothGatt gatt;
    private BluetoothGattCallback app;
    private BluetoothGattCharacteristic characteristic;
    private final ByteArrayOutputStream frame = new ByteArrayOutputStream();
    private int frameLength = -1, prn = 1, packets, got;

    ChipDfu(Watch watch, String address, Runnable restarted) {
        this.watch = watch;
        this.device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
        this.restarted = restarted;
    }

    /** The watch offers its DFU profile to the next GATT connections, until it restarts. */
    public static ChipDfu offer(Watch watch) {
        ChipDfu dfu = new ChipDfu(watch, Watch.ADDRESS, null);
        shadowOf(dfu.device).setGattConnectionInterceptor(dfu::onGattConnection);
        return dfu;
    }

    void onGattConnection(BluetoothGatt newGatt) {
        ShadowBluetoothGatt shadow = shadowOf(newGatt);
        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        characteristic = new BluetoothGattCharacteristic(CHARACTERISTIC,
                BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE | BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                BluetoothGattCharacteristic.PERMISSION_WRITE);
        characteristic.addDescriptor(new BluetoothGattDescriptor(Watch.CCCD, BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(characteristic);
        shadow.addDiscoverableService(service);
        shadow.allowCharacteristicNotification(characteristic);
        app = shadow.getGattCallback();
        shadow.setGattCallback(new BluetoothGattCallback() {
            @Override public void onConnectionStateChange(BluetoothGatt g, int status, int state) { app.onConnectionStateChange(g, status, state); }
            @Override public void onServicesDiscovered(BluetoothGatt g, int status) { app.onServicesDiscovered(g, status); }
            @Override public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor d, int status) { app.onDescriptorWrite(g, d, status); }
            @Override public void onMtuChanged(BluetoothGatt g, int mtu, int status) { app.onMtuChanged(g, mtu, status); }
            @Override public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
                byte[] value = c.getValue();
                app.onCharacteristicWrite(g, c, status);
                if (CHARACTERISTIC.equals(c.getUuid())) receive(value);
            }
        });
        gatt = newGatt;
        frame.reset();
        frameLength = -1;
        main.post(newGatt::connect);
    }

    /** Joins a frame's writes (1, 0/1 first, 2/3 continuation) into one op code. */
    private synchronized void receive(byte[] chunk) {
        if (chunk.length < 2 || chunk[0] != 1) return;
        if (chunk[1] == 0 || chunk[1] == 1) {
            frame.reset();
            frameLength = (chunk[2] & 0xFF) | (chunk[3] & 0xFF) << 8;
            frame.write(chunk, 4, chunk.length - 4);
        } else {
            frame.write(chunk, 2, chunk.length - 2);
        }
        if (frameLength < 0 || frame.size() < frameLength) return;
        byte[] op = frame.toByteArray();
        frameLength = -1;
        int code = (op[0] & 0xFF) | (op[1] & 0xFF) << 8;
        byte[] param = java.util.Arrays.copyOfRange(op, 4, op.length);
        handle(code, param);
    }

    private void handle(int code, byte[] param) {
        switch (code) {
            case 0: case 14: // init, force init: ready, no reboot needed
                received.add("op " + code + " " + param.length);
                reply(1, 0, new byte[]{0});
                break;
            case 6: { // start image: length, packet count, receipt interval, image id
                int length = le(param, 0, 4);
                packets = le(param, 4, 4);
                prn = Math.max(1, param[8] & 0xFF);
                image = new byte[length];
                got = 0;
                received.add("op 6 " + length);
                reply(7, 0, new byte[0]);
                break;
            }
            case 10: { // body packet: image id, index (from 1), length, bytes
                int index = le(param, 2, 2), length = le(param, 4, 2);
                int offset = (index - 1) * BODY;
                boolean fits = image != null && offset + length <= image.length && length == param.length - 6;
                if (fits) System.arraycopy(param, 6, image, offset, length);
                if (fits) got++;
                received.add("op 10 " + index);
                if (index % prn == 0 || index == packets) reply(11, fits ? 0 : 2, new byte[0]);
                break;
            }
            case 8: // end image: all of it there?
                received.add("op 8 " + param.length);
                reply(9, image != null && got == packets ? 0 : 1, new byte[0]);
                break;
            case 12: // end DFU: restart with the new image
                received.add("op 12");
                main.postDelayed(this::restart, 50);
                break;
            default:
                received.add("op " + code + " " + param.length);
        }
    }

    /** Takes the image's version when it is one for this watch, drops the link and is the watch again. */
    private void restart() {
        String version = watch.takeFirmware(image);
        if (version != null) watch.update.installed.add(version);
        if (restarted != null) restarted.run();
        else shadowOf(device).setGattConnectionInterceptor(watch::onGattConnection);
        if (gatt != null) shadowOf(gatt).notifyDisconnection(device.getAddress());
    }

    /** A notification: 1, 0, length, response code, version 0, status, then the extra bytes. */
    private void reply(int responseCode, int status, byte[] extra) {
        byte[] r = new byte[10 + extra.length];
        r[0] = 1;
        r[2] = (byte) (r.length - 4);
        r[3] = (byte) ((r.length - 4) >> 8);
        r[4] = (byte) responseCode;
        r[8] = (byte) status;
        System.arraycopy(extra, 0, r, 10, extra.length);
        characteristic.setValue(r);
        app.onCharacteristicChanged(gatt, characteristic);
    }

    private static int le(byte[] b, int at, int n) {
        int v = 0;
        for (int i = n - 1; i >= 0; i--) v = v << 8 | (b[at + i] & 0xFF);
        return v;
    }
}
