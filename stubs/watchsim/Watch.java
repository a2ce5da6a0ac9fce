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
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for a real OPLAYER watch (the app's default family), reached through Robolectric's
 * Bluetooth shadows: it advertises service 0xBAA0 to the phone's LE scanner, accepts a GATT
 * connection with service 4cdabaa0 (write characteristic baa1, notify characteristic baa2) and
 * speaks the 0xBA protocol: an 8-byte header (0xBA, variant, length, CRC-16 of the payload,
 * sequence) and a payload of group, variant, key, data length and data. It answers each request
 * from the state below, echoing the request's sequence and group, and keeps the commands it got.
 */
public final class Watch {
    public static final String ADDRESS = "C4:7D:46:10:20:30";
    public static final String NAME = "OPLAYER W1";
    static final UUID SERVICE = UUID.fromString("4cdabaa0-2cea-c0c1-b38d-a0481ae60a97");
    static final UUID WRITE = UUID.fromString("4cdabaa1-2cea-c0c1-b38d-a0481ae60a97");
    static final UUID NOTIFY = UUID.fromString("4cdabaa2-2cea-c0c1-b38d-a0481ae60a97");
    static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    /** Largest notification the watch sends; longer replies are split. */
    static final int FRAME = 180;
    /** Time a notification takes over the air (one connection interval), in ms. */
    static final int LATENCY = 5;

    private static Watch current;

    /** The watch put in range last, or null. */
    public static Watch current() {
        return current;
    }

    // ---- what the watch holds ----
    public int battery = 87;
    public boolean charging = false;
    public int[] firmware = {1, 4, 2};
    /** 100: it takes firmware over group 0x01 (Firmware), 10 over characteristic FF01 (Pxi); {@code -Dstart.watch.bracelet}. */
    public int braceletType = Integer.getInteger("start.watch.bracelet", 0);
    /** {@code -Dstart.watch.platform}: 66052 takes the server's Nordic DFU package (NordicDfu). */
    public int platformCode = Integer.getInteger("start.watch.platform", 0x010203);
    /**
     * Function bits: 0 heart rate, 1 blood pressure, 2 blood oxygen, 3 temperature (records in
     * Vitals), 10 contacts, 11 cycle, 12 AGPS, 13 pressure, 14 music info. {@code -Dstart.watch.functions}.
     */
    public int functions = Integer.getInteger("start.watch.functions", 1 | 1 << 1 | 1 << 2 | 1 << 3 | 1 << 13 | 1 << 14);
    /** Phone id the watch is bound to (pairing command 04/44), or null while unbound. */
    public byte[] boundPhone;
    /**
     * The settings block the watch reports on 02/2E (74 data bytes): 5 alarms of 5 bytes, sedentary
     * 8, user 8, gravity 1, do-not-disturb 5, temperature schedule 6, language/hour/screen/pair 4,
     * goal reminder 8, bar colour 2, step goal 4, hand/raise/wrist 3.
     */
    public final byte[] settings = new byte[74];
    /** Alarms, reminders, gestures and notification switches, as the app sets them (Reminders). */
    public final Reminders reminders = new Reminders(settings);
    /** Per day: 24 hourly step counts, sleep segments {mode, hour, minute}, HR samples {h, m, s, bpm}. */
    public final Map<LocalDate, int[]> steps = new HashMap<>();
    public final Map<LocalDate, List<int[]>> sleep = new HashMap<>();
    public final Map<LocalDate, List<int[]>> heartRates = new HashMap<>();
    /** Per day, workouts {type, hour, minute, seconds, meters, calories x1000, steps, avg HR}. */
    public final Map<LocalDate, List<int[]>> workouts = new HashMap<>();
    /** Times the watch was made to ring (find-watch 05/50). */
    public int rings;
    /** Times it was reset to factory settings (0C/C7). */
    public int resets;
    /** Blood pressure, blood oxygen, stress, temperature and ECG records (Vitals). */
    public final Vitals vitals = new Vitals();
    /**
     * Women's health as last sent (02/46): on, mode (0 cycle, 2 pregnancy), year - 2000, month,
     * day (last period or due date), period days, cycle days, reminder days (2 bytes), hour, minute.
     */
    public byte[] cycle;
    /** Its watch faces: dial state, switch and file transfer (Dials). */
    public final Dials dials = new Dials();
    /** Its firmware update over group 0x01 (bracelet type 100; Firmware). */
    public final Firmware update = new Firmware();
    /** Its firmware update over the OTA characteristic 0xFF01 (bracelet type 10; Pxi). */
    public final Pxi pxi = new Pxi();
    /** Its Realtek OTA (bracelet types 20-22; Realtek). */
    public final Realtek realtek = new Realtek(this);
    /** Its firmware update over Nordic's Secure DFU (bracelet type 0; NordicDfu). */
    public final NordicDfu dfu = new NordicDfu();
    /** Its analog hands (group 0x10: homing, steps, time). */
    public final Hands hands = new Hands();
    /** Its classic-Bluetooth side for calls (02/44, 02/42; offered with function bit 10). */
    public final Classic classic = new Classic();
    /** The contacts the phone sent (04/62), as "letter name number", in the order received. */
    public final List<String> contacts = Collections.synchronizedList(new ArrayList<>());
    /** Every command received, as "GG/KK data-hex" (a file packet, 14/03, with its packs and index only). */
    public final List<String> received = Collections.synchronizedList(new ArrayList<>());

    // ---- the link ----
    private final BluetoothDevice device;
    private final Handler main = new Handler(Looper.getMainLooper());
    private BluetoothGatt gatt;
    private BluetoothGattCallback app;
    private BluetoothGattCharacteristic notify;
    private final ByteArrayOutputStream incoming = new ByteArrayOutputStream();
    private int incomingLength = -1;

    private Watch(BluetoothDevice device) {
        this.device = device;
        // A default alarm at 07:30 on weekdays (repeat bits as the app reads them: Monday bit 6, Tuesday..Sunday
        // bits 0-5), sedentary reminder 9-18h, user 1/30y/175cm/70kg/8000 steps.
        byte[] alarm = {7, 30, 0x4F, 0, 1};
        System.arraycopy(alarm, 0, settings, 0, 5);
        byte[] sedentary = {1, 9, 18, 0x3E, 0, 60, 0, 50};
        System.arraycopy(sedentary, 0, settings, 25, 8);
        byte[] user = {1, 30, (byte) 175, 70, 0, 0x1F, 0x40, 0};
        System.arraycopy(user, 0, settings, 33, 8);
        settings[53] = 1; // language, hour format 24h = 1
        byte[] goal = {0, 0x1F, 0x40, 0};
        System.arraycopy(goal, 0, settings, 67, 4);
        settings[72] = 1; // raise to wake
        LocalDate today = LocalDate.now();
        for (int d = 0; d < 3; d++) {
            LocalDate day = today.minusDays(d);
            int[] hours = new int[24];
            for (int h = 7; h < 21; h++) hours[h] = 300 + 40 * h + 100 * d;
            steps.put(day, hours);
            sleep.put(day, new ArrayList<>(Arrays.asList(new int[]{1, 0, 10}, new int[]{2, 2, 0}, new int[]{1, 5, 30}, new int[]{3, 7, 0})));
            heartRates.put(day, new ArrayList<>(Arrays.asList(new int[]{8, 0, 0, 68 + d}, new int[]{12, 30, 0, 75 + d})));
            workouts.put(day, new ArrayList<>(Collections.singletonList(new int[]{1, 18, 5, 1800 + d, 5230, 250000, 6100, 132})));
        }
    }

    /**
     * Turns the phone's Bluetooth on and puts a watch in range: the phone's scans report it, and
     * a GATT connection to its address reaches it.
     */
    public static Watch putInRange() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice device = adapter.getRemoteDevice(ADDRESS);
        shadowOf(device).setName(NAME);
        Watch watch = new Watch(device);
        shadowOf(device).setGattConnectionInterceptor(watch::onGattConnection);
        ScanRecord record = ScanRecord.parseFromBytes(advertisement());
        shadowOf(adapter.getBluetoothLeScanner()).addScanResult(
                new ScanResult(device, record, -58, SystemClock.elapsedRealtimeNanos()));
        current = watch;
        Realtek.inRange(watch);
        return watch;
    }

    /** Flags, the 16-bit service list (0xBAA0) and the complete name. */
    static byte[] advertisement() {
        byte[] name = NAME.getBytes(StandardCharsets.US_ASCII);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(2); out.write(0x01); out.write(0x06);
        out.write(3); out.write(0x03); out.write(0xA0); out.write(0xBA);
        out.write(name.length + 1); out.write(0x09); out.write(name, 0, name.length);
        return out.toByteArray();
    }

    /** The phone opened a GATT connection: offer the service and report the link up. */
    public void onGattConnection(BluetoothGatt newGatt) {
        // A PXI board's second client, beside the main link, is its firmware update.
        if (braceletType == 10 && isConnected()) {
            pxi.link(this, newGatt);
            return;
        }
        if (dfu.takes(this, newGatt)) return;
        ShadowBluetoothGatt shadow = shadowOf(newGatt);
        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic write = new BluetoothGattCharacteristic(WRITE,
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE);
        notify = new BluetoothGattCharacteristic(NOTIFY,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        notify.addDescriptor(new BluetoothGattDescriptor(CCCD, BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(write);
        service.addCharacteristic(notify);
        shadow.addDiscoverableService(service);
        shadow.allowCharacteristicNotification(notify);
        app = shadow.getGattCallback();
        shadow.setGattCallback(new Link());
        gatt = newGatt;
        incoming.reset();
        incomingLength = -1;
        main.post(newGatt::connect);
    }

    /** Whether a phone holds a GATT link to the watch now. */
    public boolean isConnected() {
        return gatt != null && shadowOf(gatt).isConnected();
    }

    /**
     * Takes a firmware image when it is one for its platform ("FW-&lt;platform code&gt;-&lt;a.b.c&gt;;" at its
     * start): its version becomes the watch's firmware and is returned; null for any other image.
     */
    public String takeFirmware(byte[] image) {
        String head = new String(image, 0, Math.min(image.length, 40), StandardCharsets.US_ASCII);
        String prefix = "FW-" + platformCode + "-";
        if (!head.startsWith(prefix) || head.indexOf(';') < 0) return null;
        String version = head.substring(prefix.length(), head.indexOf(';'));
        String[] parts = version.split("\\.");
        if (parts.length != 3) return null;
        for (int i = 0; i < 3; i++) firmware[i] = Integer.parseInt(parts[i]);
        return version;
    }

    /** The link drops (the watch went out of range for a moment). */
    public void dropLink() {
        if (gatt != null) shadowOf(gatt).notifyDisconnection(ADDRESS);
    }

    /** The watch measures a heart rate and pushes it (key AB). */
    public void pushHeartRate(int bpm) {
        send(0, 0, 0x0A, 0xAB, new byte[]{(byte) bpm});
    }

    /** Relays the app's callback; writes to baa1 reach the watch first. */
    private final class Link extends BluetoothGattCallback {
        @Override public void onConnectionStateChange(BluetoothGatt g, int status, int state) { app.onConnectionStateChange(g, status, state); }
        @Override public void onMtuChanged(BluetoothGatt g, int mtu, int status) { app.onMtuChanged(g, mtu, status); }
        @Override public void onServicesDiscovered(BluetoothGatt g, int status) { app.onServicesDiscovered(g, status); }
        @Override public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor d, int status) { app.onDescriptorWrite(g, d, status); }
        @Override public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic c, int status) { app.onCharacteristicRead(g, c, status); }
        @Override public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
            if (WRITE.equals(c.getUuid())) receive(c.getValue());
            app.onCharacteristicWrite(g, c, status);
        }
    }

    /** Joins written chunks into one packet and handles it once its declared length is in. */
    private synchronized void receive(byte[] chunk) {
        if (incomingLength < 0) {
            if (chunk.length < 8 || chunk[0] != (byte) 0xBA) return;
            incomingLength = 8 + ((chunk[2] & 0xFF) << 8 | chunk[3] & 0xFF);
        }
        incoming.write(chunk, 0, chunk.length);
        if (incoming.size() < incomingLength) return;
        byte[] packet = incoming.toByteArray();
        incoming.reset();
        incomingLength = -1;
        byte[] payload = Arrays.copyOfRange(packet, 8, packet.length);
        int sum = (packet[4] & 0xFF) << 8 | packet[5] & 0xFF;
        if (payload.length < 5 || crc(payload, packet[1] & 0x0F) != sum) {
            received.add("bad packet " + hex(packet));
            return;
        }
        int group = payload[0] & 0xFF, key = payload[2] & 0xFF;
        byte[] data = Arrays.copyOfRange(payload, 5, payload.length);
        received.add(String.format("%02X/%02X %s", group, key, hex(group == 0x14 && key == 0x03 ? Arrays.copyOf(data, Math.min(4, data.length)) : data)).trim());
        handle(packet[6], packet[7], group, key, data);
    }

    /** Answers one request from the watch's state. */
    private void handle(byte sequenceHigh, byte sequenceLow, int group, int key, byte[] data) {
        byte[] reply = {0};
        int replyKey = key;
        reminders.receive(group << 8 | key, data);
        switch (group << 8 | key) {
            case 0x8301: // bind status: the phone id bound to and the watch's own address, or zeros
                replyKey = 0x02;
                reply = new byte[12];
                if (boundPhone != null) {
                    System.arraycopy(boundPhone, 0, reply, 0, 6);
                    System.arraycopy(mac(), 0, reply, 6, 6);
                }
                break;
            case 0x0444: { // bind: phone id + the address it means; 0 = bound
                replyKey = 0x45;
                boolean ours = data.length >= 12 && Arrays.equals(Arrays.copyOfRange(data, 6, 12), mac());
                boolean free = boundPhone == null || Arrays.equals(boundPhone, Arrays.copyOf(data, 6));
                if (ours && free) boundPhone = Arrays.copyOf(data, 6);
                reply = new byte[]{(byte) (ours && free ? 0 : 1)};
                break;
            }
            case 0x0442: // unbind: 0 = done (04/43), then the watch drops the link
                replyKey = 0x43;
                boundPhone = null;
                main.postDelayed(this::dropLink, 2 * LATENCY);
                break;
            case 0x0440:
                replyKey = 0x41;
                reply = new byte[]{(byte) battery, (byte) (charging ? 1 : 0)};
                break;
            case 0x0112: // firmware version a.b.c, bracelet type, 3-byte platform code, spare
                replyKey = 0x13;
                reply = new byte[]{(byte) firmware[0], (byte) firmware[1], (byte) firmware[2], (byte) braceletType,
                        (byte) (platformCode >> 16), (byte) (platformCode >> 8), (byte) platformCode, 0, 0, 0, 0};
                break;
            case 0x0240:
                replyKey = 0x41;
                reply = new byte[]{(byte) (functions >> 24), (byte) (functions >> 16), (byte) (functions >> 8), (byte) functions};
                break;
            case 0x022E: // as 02/3F, with the notification mask, on a watch with per-app switches
                replyKey = reminders.notificationSwitches ? 0x3F : 0x2F;
                reply = reminders.notificationSwitches ? reminders.settingsWithMask() : settings.clone();
                break;
            case 0x1208: // timed temperature
                replyKey = 0x09;
                reply = reminders.temperature.clone();
                break;
            case 0x0221: // language, 24-hour flag, clock
                if (data.length >= 2) { settings[53] = data[0]; settings[54] = data[1]; }
                break;
            case 0x0224:
                if (data.length >= 1) settings[54] = data[0];
                break;
            case 0x1602: // dial state: display, dials or screen (Dials)
                reply = dials.info(data);
                break;
            case 0x1603:
                dials.change(data);
                break;
            case 0x1401: // a file follows: the go-ahead is key 02
                replyKey = 0x02;
                reply = dials.start(data);
                break;
            case 0x1403: // a file packet: its receipt is key 04
                if (data.length < 4) return;
                replyKey = 0x04;
                reply = dials.packet(data);
                break;
            case 0x0114: case 0x0116: case 0x0118: // a firmware image (Firmware)
                replyKey = key + 1;
                reply = update.receive(this, key, data);
                break;
            case 0x0223: // user info: gender, age, height, weight, step goal (3 bytes), goal mode
                System.arraycopy(data, 0, settings, 33, Math.min(8, data.length));
                break;
            case 0x0242: case 0x0244: // classic Bluetooth for calls: its state, turn it on
                reply = classic.answer(key);
                replyKey = reply[0] & 0xFF;
                reply = Arrays.copyOfRange(reply, 1, reply.length);
                break;
            case 0x0550:
                rings++;
                break;
            case 0x0246:
                cycle = data.clone();
                break;
            case 0x0460: // how many contacts the watch takes (20) and how many records a frame holds (5)
                replyKey = 0x61;
                reply = new byte[]{20, 5};
                break;
            case 0x0462: // contact records; 04/63 asks the phone for the next frame
                PhoneRequests.contacts(this, data);
                replyKey = 0x63;
                break;
            case 0x0CC7:
                resets++;
                boundPhone = null;
                break;
            case 0x1002: case 0x1006: case 0x1007: case 0x1008:
                hands.command(key, data);
                break;
            case 0x8101: case 0x8103: case 0x8104: case 0x8106: case 0x8108:
                workout(sequenceHigh, sequenceLow, key, data);
                return;
            default:
                byte[] vital = vitals.answer(group, key, data);
                if (vital != null) {
                    replyKey = vital[0] & 0xFF;
                    reply = Arrays.copyOfRange(vital, 1, vital.length);
                } else if (group == 0x0A && data.length >= 3 && (key & 0xF0) == 0xA0) reply = history(key, data);
        }
        send(sequenceHigh, sequenceLow, group, replyKey, reply);
        if (group == 0x0A && key == 0xA3 && data.length >= 3) pushTodaysSteps(data);
    }

    /** Once the app has today's step history, the watch pushes its live count, as it does when its steps change. */
    private void pushTodaysSteps(byte[] date) {
        LocalDate day = LocalDate.of(2000 + date[0], date[1], date[2]);
        if (!day.equals(LocalDate.now())) return;
        int total = Arrays.stream(steps.getOrDefault(day, new int[24])).sum();
        // Key AC: step count, calories and distance (km).
        byte[] live = new byte[12];
        java.nio.ByteBuffer.wrap(live).putInt(total).putFloat(total * 0.04f).putFloat(total * 0.0007f);
        send(0, 0, 0x0A, 0xAC, live);
    }

    // ---- workouts mirrored from the phone (group 0x81) ----
    /** The phone's workout as the watch shows it: none, running, paused or ended. */
    public String workout = "none";
    /** The last live data the phone projected (81/03): seconds, kcal, m, m/h x1000, HR, 0xFFFF, steps. */
    public byte[] liveData;

    /** The phone starts (01, the watch accepts: 02 = 1), projects live data (03), pauses (04, ack 05), resumes (06, ack 07) or ends (08, ack 09) its workout. */
    private void workout(byte sequenceHigh, byte sequenceLow, int key, byte[] data) {
        switch (key) {
            case 0x01: workout = "running"; send(sequenceHigh, sequenceLow, 0x81, 0x02, new byte[]{1}); break;
            case 0x03: liveData = data; break;
            case 0x04: workout = "paused"; send(sequenceHigh, sequenceLow, 0x81, 0x05, new byte[0]); break;
            case 0x06: workout = "running"; send(sequenceHigh, sequenceLow, 0x81, 0x07, new byte[]{1}); break;
            default: workout = "ended"; send(sequenceHigh, sequenceLow, 0x81, 0x09, new byte[0]);
        }
    }

    /**
     * The watch's user asks for something (start step {@code watch:<request>}): {@code start} (the watch
     * takes over the workout), {@code pause}, {@code resume} or {@code end} of the workout the phone runs.
     */
    public void request(String name) {
        switch (name) {
            case "start": workout = "running"; send(0, 0, 0x81, 0x02, new byte[]{1}); break;
            case "pause": workout = "paused"; send(0, 0, 0x81, 0x04, new byte[0]); break;
            case "resume": workout = "running"; send(0, 0, 0x81, 0x06, new byte[0]); break;
            case "end": workout = "ended"; send(0, 0, 0x81, 0x08, new byte[0]); break;
            default: if (!PhoneRequests.request(this, name)) throw new IllegalArgumentException("the watch has no request " + name);
        }
    }

    /** History of one day: A3 steps (running totals by hour), A2 sleep, A4 heart rate; other kinds are empty. */
    private byte[] history(int key, byte[] date) {
        LocalDate day = LocalDate.of(2000 + date[0], date[1], date[2]);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(date, 0, 3);
        if (key == 0xA3) {
            // Each hour carries the day's running total (the app takes an hour's steps as the difference).
            int total = 0;
            out.write(0);
            for (int h : steps.getOrDefault(day, new int[24])) { total += h; out.write(total >> 24); out.write(total >> 16); out.write(total >> 8); out.write(total); }
        } else if (key == 0xA2) {
            // The night that ended on the asked day's morning, filed under the day before (the day the app reads last night from).
            LocalDate filed = day.minusDays(1);
            out.reset();
            out.write(filed.getYear() - 2000); out.write(filed.getMonthValue()); out.write(filed.getDayOfMonth());
            for (int[] s : sleep.getOrDefault(day, Collections.emptyList())) { out.write(s[0]); out.write(s[1]); out.write(s[2]); }
        } else if (key == 0xA4) {
            out.reset();
            for (int[] r : heartRates.getOrDefault(day, Collections.emptyList())) {
                out.write(date, 0, 3); out.write(r[0]); out.write(r[1]); out.write(r[2]); out.write(r[3]);
            }
        } else if (key == 0xA5) {
            out.reset();
            for (int[] w : workouts.getOrDefault(day, Collections.emptyList())) out.write(workout(date, w), 0, 49);
        } else {
            out.reset();
        }
        return out.toByteArray();
    }

    /** A 49-byte workout record: type, date and start time, duration, distance, calories, steps, heart rates, rest zero. */
    private static byte[] workout(byte[] date, int[] w) {
        java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(49);
        b.put((byte) w[0]).put(date, 0, 3).put((byte) w[1]).put((byte) w[2]).put((byte) 0);
        b.putInt(w[3]).putInt(w[4]).putInt(w[5]).putInt(w[6]);
        b.put((byte) (w[7] + 20)).put((byte) w[7]).put((byte) (w[7] - 30));
        return b.array();
    }

    /** Sends one reply by notification, split into frames of at most FRAME bytes. */
    void send(int sequenceHigh, int sequenceLow, int group, int key, byte[] data) {
        byte[] payload = new byte[5 + data.length];
        payload[0] = (byte) group;
        payload[2] = (byte) key;
        payload[3] = (byte) (data.length >> 8);
        payload[4] = (byte) data.length;
        System.arraycopy(data, 0, payload, 5, data.length);
        int sum = crc(payload, 0);
        byte[] packet = new byte[8 + payload.length];
        packet[0] = (byte) 0xBA;
        packet[1] = 0x20;
        packet[2] = (byte) (payload.length >> 8);
        packet[3] = (byte) payload.length;
        packet[4] = (byte) (sum >> 8);
        packet[5] = (byte) sum;
        packet[6] = (byte) sequenceHigh;
        packet[7] = (byte) sequenceLow;
        System.arraycopy(payload, 0, packet, 8, payload.length);
        for (int i = 0; i < packet.length; i += FRAME) {
            byte[] frame = Arrays.copyOfRange(packet, i, Math.min(packet.length, i + FRAME));
            main.postDelayed(() -> {
                if (gatt == null || app == null || !shadowOf(gatt).isConnected()) return;
                notify.setValue(frame);
                app.onCharacteristicChanged(gatt, notify);
            }, LATENCY);
        }
    }

    /** CRC-16 of the payload: variant 0 CCITT (0x1021, start 0xFFFF), variant 1 Modbus (0xA001). */
    static int crc(byte[] data, int variant) {
        int crc = 0xFFFF;
        for (byte b : data) {
            if (variant == 0) {
                crc ^= (b & 0xFF) << 8;
                for (int i = 0; i < 8; i++) crc = (crc & 0x8000) != 0 ? (crc << 1) ^ 0x1021 : crc << 1;
                crc &= 0xFFFF;
            } else {
                crc ^= b & 0xFF;
                for (int i = 0; i < 8; i++) crc = (crc & 1) != 0 ? (crc >>> 1) ^ 0xA001 : crc >>> 1;
            }
        }
        return crc & 0xFFFF;
    }

    private static byte[] mac() {
        byte[] out = new byte[6];
        String[] parts = ADDRESS.split(":");
        for (int i = 0; i < 6; i++) out[i] = (byte) Integer.parseInt(parts[i], 16);
        return out;
    }

    public static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) sb.append(String.format("%02X", b));
        return sb.toString();
    }
}
