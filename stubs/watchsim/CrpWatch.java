package watchsim;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.os.SystemClock;

import com.caltenex.ble.conn.CRPBleConnection;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for a watch of the CRP family (-Dstart.watch.family=crp): it advertises service 0xF0EF
 * to the phone's LE scanner, and the CRP SDK's stand-in (com.caltenex) links to it at its address
 * (CRPBleConnection.IN_RANGE); it answers the SDK's firmware and watch-face queries from its state
 * and its user's keys go to the phone over that link (the {@code watch:} step: {@code end-call}).
 */
public final class CrpWatch implements CRPBleConnection.Watch {
    public static final String ADDRESS = "D4:3A:2C:10:20:40";
    public static final String NAME = "CRP W2";

    private static CrpWatch current;

    /** The CRP watch put in range last, or null. */
    public static CrpWatch current() {
        return current;
    }

    public String firmware = "CRP-66052-1.0.3";
    /** The watch-face types it takes. */
    public List<Integer> watchFaces = Collections.singletonList(3);
    /** The link the phone holds to it, or null. */
    public CRPBleConnection link;

    /** Turns the phone's Bluetooth on and puts the watch in range of its scans and the CRP SDK. */
    public static CrpWatch putInRange() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice device = adapter.getRemoteDevice(ADDRESS);
        shadowOf(device).setName(NAME);
        CrpWatch watch = new CrpWatch();
        CRPBleConnection.IN_RANGE.put(ADDRESS, watch);
        ScanRecord record = ScanRecord.parseFromBytes(advertisement());
        shadowOf(adapter.getBluetoothLeScanner()).addScanResult(
                new ScanResult(device, record, -60, SystemClock.elapsedRealtimeNanos()));
        current = watch;
        return watch;
    }

    /** Flags, the 16-bit service list (0xF0EF) and the complete name. */
    private static byte[] advertisement() {
        byte[] name = NAME.getBytes(StandardCharsets.US_ASCII);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(2); out.write(0x01); out.write(0x06);
        out.write(3); out.write(0x03); out.write(0xEF); out.write(0xF0);
        out.write(name.length + 1); out.write(0x09); out.write(name, 0, name.length);
        return out.toByteArray();
    }

    @Override
    public String firmwareVersion() {
        return firmware;
    }

    @Override
    public List<Integer> supportWatchFaces() {
        return watchFaces;
    }

    @Override
    public void linked(CRPBleConnection connection) {
        link = connection;
    }

    /** Its user asks for something: {@code end-call} hangs up the phone's call (phone operation 3). */
    public void request(String name) {
        if (!"end-call".equals(name)) throw new IllegalArgumentException("the CRP watch has no request " + name);
        link.phoneOperation(3);
    }
}
