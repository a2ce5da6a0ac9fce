package watchsim;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import org.robolectric.shadows.ShadowBluetoothGatt;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.UUID;
import java.util.zip.CRC32;

/**
 * The stand-in watch's side of Nordic's Secure DFU (part of Watch) for the boards of bracelet type 0, as Nordic's
 * DFU library drives it: service FE59 with the control point 8EC90001 (write, notify) and the packet
 * characteristic 8EC90002 (write without response). On the control point: 06 select (answered with the largest
 * object, the offset and the CRC-32 of what it holds of that kind), 01 create an object, 02 packet receipt
 * notifications, 03 checksum (offset, CRC-32), 04 execute; each answered 60, op code, status (1 = success). Its
 * init packet (the command object) is the image's size and CRC-32, 4 bytes each, low first. When the executed data
 * is the whole image, of its platform ("FW-&lt;platform code&gt;-&lt;a.b.c&gt;;" at its start), it becomes its
 * firmware and the watch restarts into it, reporting the new version.
 * <p>
 * The watch offers the service beside its own (to the DFU library's GATT client only). With
 * {@code -Dstart.watch.dfu.cut=<percent>} it stops once that much of the image is in: the link drops and it waits
 * in its bootloader, advertised as "DfuTarg" (service FE59) at its address + 1, keeping what it got, until an
 * update there ends it. Robolectric only records the app's startService: StartApp.serveDfu runs the DFU services.
 */
public final class NordicDfu {
    static final UUID SERVICE = UUID.fromString("0000fe59-0000-1000-8000-00805f9b34fb");
    static final UUID CONTROL = UUID.fromString("8ec90001-f315-4f60-9fb8-838830daea50");
    static final UUID PACKET = UUID.fromString("8ec90002-f315-4f60-9fb8-838830daea50");
    public static final String BOOTLOADER = "C4:7D:46:10:20:31";
    public static final String BOOTLOADER_NAME = "DfuTarg";
    static final int MAX_INIT = 256, MAX_DATA = 4096;

    /** Percent of the image after which it stops, once; 0: never. */
    public int cut = Integer.getInteger("start.watch.dfu.cut", 0);
    /** Whether it waits in its bootloader for the rest of an update. */
    public boolean inBootloader;
    /** {@code -Dstart.watch.dfu.chip=sifli}: its bootloader speaks the SiFli chip's DFU (ChipDfu), not Secure DFU. */
    public ChipDfu chip;

    private final ByteArrayOutputStream init = new ByteArrayOutputStream();
    private final ByteArrayOutputStream data = new ByteArrayOutputStream();
    private int prn, packets;
    /** Whether the object selected or created last is the command object (the init packet). */
    private boolean command;
    private boolean dead;
    private final Handler main = new Handler(Looper.getMainLooper());

    /** A GATT connection to the watch's address: the DFU library's is served here, and none while in the bootloader. */
    boolean takes(Watch watch, BluetoothGatt gatt) {
        ShadowBluetoothGatt shadow = shadowOf(gatt);
        if (inBootloader) {
            // Its application does not run: the attempt fails as one out of range.
            main.postDelayed(() -> shadow.getGattCallback().onConnectionStateChange(gatt, 133, BluetoothGatt.STATE_DISCONNECTED), 1000);
            return true;
        }
        if (watch.braceletType != 0 || !shadow.getGattCallback().getClass().getName().startsWith("no.nordicsemi.")) return false;
        link(watch, gatt);
        return true;
    }

    private void link(Watch watch, BluetoothGatt gatt) {
        ShadowBluetoothGatt shadow = shadowOf(gatt);
        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic control = new BluetoothGattCharacteristic(CONTROL,
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_WRITE);
        control.addDescriptor(new BluetoothGattDescriptor(Watch.CCCD, BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(control);
        service.addCharacteristic(new BluetoothGattCharacteristic(PACKET,
                BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        shadow.addDiscoverableService(service);
        shadow.allowCharacteristicNotification(control);
        BluetoothGattCallback library = shadow.getGattCallback();
        dead = false;
        shadow.setGattCallback(new BluetoothGattCallback() {
            @Override public void onConnectionStateChange(BluetoothGatt g, int status, int state) { library.onConnectionStateChange(g, status, state); }
            @Override public void onMtuChanged(BluetoothGatt g, int mtu, int status) { library.onMtuChanged(g, mtu, status); }
            @Override public void onServicesDiscovered(BluetoothGatt g, int status) { library.onServicesDiscovered(g, status); }
            @Override public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor d, int status) { library.onDescriptorWrite(g, d, status); }
            @Override public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
                if (dead) return;
                byte[] answer = PACKET.equals(c.getUuid()) ? packet(watch, g, c.getValue()) : control(watch, g, c.getValue());
                library.onCharacteristicWrite(g, c, status);
                if (answer == null || dead) return;
                control.setValue(answer);
                library.onCharacteristicChanged(g, control);
            }
        });
        main.post(gatt::connect);
    }

    /** Data written to the packet characteristic: the init packet or the image; a receipt after each {@code prn} packets. */
    private byte[] packet(Watch watch, BluetoothGatt gatt, byte[] bytes) {
        (command ? init : data).write(bytes, 0, bytes.length);
        int size = size();
        if (!command && cut > 0 && size > 0 && data.size() * 100L >= (long) size * cut) {
            cut = 0;
            stop(watch, gatt, true);
            return null;
        }
        return !command && prn > 0 && ++packets % prn == 0 ? checksum(0x03, data) : null;
    }

    private byte[] control(Watch watch, BluetoothGatt gatt, byte[] op) {
        switch (op[0]) {
            case 0x06: { // select: largest object, offset, CRC-32
                command = op[1] == 1;
                ByteArrayOutputStream object = op[1] == 1 ? init : data;
                ByteBuffer b = ByteBuffer.allocate(15).order(ByteOrder.LITTLE_ENDIAN).put((byte) 0x60).put((byte) 6).put((byte) 1);
                return b.putInt(op[1] == 1 ? MAX_INIT : MAX_DATA).putInt(object.size()).putInt(crc(object.toByteArray())).array();
            }
            case 0x01: // create: a new command object starts the update over
                command = op[1] == 1;
                if (command) { init.reset(); data.reset(); }
                return new byte[]{0x60, 1, 1};
            case 0x02:
                prn = op[1] & 0xFF | (op[2] & 0xFF) << 8;
                packets = 0;
                return new byte[]{0x60, 2, 1};
            case 0x03:
                return checksum(0x03, command ? init : data);
            case 0x04:
                if (!command && data.size() == size()) {
                    boolean ok = install(watch);
                    if (ok) stop(watch, gatt, false);
                    return new byte[]{0x60, 4, (byte) (ok ? 1 : 5)};
                }
                return new byte[]{0x60, 4, 1};
            default:
                return new byte[]{0x60, op[0], 2};
        }
    }

    /** The image's size as its init packet gives it, or 0. */
    private int size() {
        byte[] bytes = init.toByteArray();
        return bytes.length < 8 ? 0 : ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN).getInt();
    }

    private static byte[] checksum(int op, ByteArrayOutputStream object) {
        return ByteBuffer.allocate(11).order(ByteOrder.LITTLE_ENDIAN).put((byte) 0x60).put((byte) op).put((byte) 1)
                .putInt(object.size()).putInt(crc(object.toByteArray())).array();
    }

    private static int crc(byte[] bytes) {
        CRC32 crc = new CRC32();
        crc.update(bytes, 0, bytes.length);
        return (int) crc.getValue();
    }

    private boolean install(Watch watch) {
        byte[] bytes = data.toByteArray();
        if (ByteBuffer.wrap(init.toByteArray()).order(ByteOrder.LITTLE_ENDIAN).getInt(4) != crc(bytes)) return false;
        String version = watch.takeFirmware(bytes);
        if (version == null) return false;
        watch.update.installed.add(version);
        init.reset();
        data.reset();
        return true;
    }

    /** The watch restarts: into the new firmware, or ({@code cut}) into its bootloader, which then advertises. */
    private void stop(Watch watch, BluetoothGatt gatt, boolean cut) {
        dead = cut;
        main.postDelayed(() -> {
            inBootloader = cut;
            shadowOf(gatt).notifyDisconnection(gatt.getDevice().getAddress());
            watch.dropLink();
            if (cut) advertise(watch);
        }, 300);
    }

    /** The bootloader in range: "DfuTarg" with service FE59 at the watch's address + 1. */
    private void advertise(Watch watch) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice device = adapter.getRemoteDevice(BOOTLOADER);
        shadowOf(device).setName(BOOTLOADER_NAME);
        if ("sifli".equals(System.getProperty("start.watch.dfu.chip"))) {
            chip = new ChipDfu(watch, BOOTLOADER, () -> main.postDelayed(() -> {
                inBootloader = false;
                watch.dropLink();
            }, 300));
        }
        shadowOf(device).setGattConnectionInterceptor(gatt -> {
            if (inBootloader && chip != null) chip.onGattConnection(gatt);
            else if (inBootloader) link(watch, gatt);
        });
        byte[] name = BOOTLOADER_NAME.getBytes(StandardCharsets.US_ASCII);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(2); out.write(0x01); out.write(0x06);
        out.write(3); out.write(0x03); out.write(0x59); out.write(0xFE);
        out.write(name.length + 1); out.write(0x09); out.write(name, 0, name.length);
        shadowOf(adapter.getBluetoothLeScanner()).addScanResult(
                new ScanResult(device, ScanRecord.parseFromBytes(out.toByteArray()), -60, SystemClock.elapsedRealtimeNanos()));
    }
}
