package watchsim;

import java.io.ByteArrayOutputStream;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-in watch (see Watch): the health records it measured besides steps, sleep,
 * heart rate and workouts, and its answers to the app's requests for them. The app's sync asks
 * for history of type n of a day (0A/A0+n, date) and reads blood pressure from replies 0A/AD,
 * blood oxygen from 0A/AF and stress from 0A/BD; this watch answers type 7 with its blood
 * pressure, type 8 with its blood oxygen and type 1 with its stress readings of that day, the
 * temperature request 12/01 with the day's temperatures (12/02), and the ECG request 0A/A6 with
 * every ECG record it holds (0A/A6, layout in {@link #ecgRecord}).
 */
public final class Vitals {
    /** Per day: blood pressure {h, m, s, systolic, diastolic}. */
    public final Map<LocalDate, List<int[]>> bloodPressure = new HashMap<>();
    /** Per day: blood oxygen {h, m, s, percent}. */
    public final Map<LocalDate, List<int[]>> bloodOxygen = new HashMap<>();
    /** Per day: stress {h, m, s, level 0-100}. */
    public final Map<LocalDate, List<int[]>> stress = new HashMap<>();
    /** Per day: body temperature {h, m, degrees, tenths}. */
    public final Map<LocalDate, List<int[]>> temperature = new HashMap<>();
    /** ECG records, each {day offset from today, h, m, s, HR, SBP, DBP, HRV, fatigue, load, body, heart}. */
    public final List<int[]> ecg = new ArrayList<>();

    Vitals() {
        LocalDate today = LocalDate.now();
        for (int d = 0; d < 3; d++) {
            LocalDate day = today.minusDays(d);
            bloodPressure.put(day, new ArrayList<>(Arrays.asList(new int[]{9, 15, 0, 118 + d, 78}, new int[]{14, 40, 0, 126, 84 + d})));
            bloodOxygen.put(day, new ArrayList<>(Arrays.asList(new int[]{8, 10, 0, 97}, new int[]{13, 20, 0, 95 - d}, new int[]{22, 5, 0, 88})));
            stress.put(day, new ArrayList<>(Arrays.asList(new int[]{9, 0, 0, 32 + d}, new int[]{12, 0, 0, 55}, new int[]{18, 30, 0, 41})));
            temperature.put(day, new ArrayList<>(Arrays.asList(new int[]{9, 0, 36, 5}, new int[]{15, 30, 36, 8 + d})));
        }
        ecg.add(new int[]{0, 7, 45, 10, 72, 121, 79, 58, 30, 42, 76, 81});
        ecg.add(new int[]{0, 11, 5, 40, 80, 125, 82, 46, 45, 51, 70, 77});
        ecg.add(new int[]{1, 21, 30, 0, 66, 117, 76, 63, 22, 35, 82, 85});
    }

    /** The reply {key, data...} to request [group]/[key], or null when this part does not answer it. */
    byte[] answer(int group, int key, byte[] data) {
        if (group == 0x0A && key == 0xA6) return reply(0xA6, ecgRecords());
        boolean known = group == 0x12 && key == 0x01 || group == 0x0A && (key == 0xA7 || key == 0xA8 || key == 0xA1);
        if (!known || data.length < 3) return null;
        LocalDate day = LocalDate.of(2000 + data[0], data[1], data[2]);
        switch (group << 8 | key) {
            case 0x1201: return reply(0x02, temperatures(day, data));
            case 0x0AA7: return reply(0xAD, records(data, bloodPressure.get(day), 2));
            case 0x0AA8: return reply(0xAF, records(data, bloodOxygen.get(day), 1));
            default: return reply(0xBD, records(data, stress.get(day), 1));
        }
    }

    private static byte[] reply(int key, byte[] data) {
        byte[] out = new byte[data.length + 1];
        out[0] = (byte) key;
        System.arraycopy(data, 0, out, 1, data.length);
        return out;
    }

    /** Records of yy, MM, dd, HH, mm, ss and the last [values] numbers of each reading. */
    private static byte[] records(byte[] date, List<int[]> readings, int values) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int[] r : readings == null ? Collections.<int[]>emptyList() : readings) {
            out.write(date, 0, 3);
            for (int i = 0; i < 3 + values; i++) out.write(r[i]);
        }
        return out.toByteArray();
    }

    /** yy, MM, dd, a spare byte, then {HH, mm, degrees, tenths} per reading. */
    private byte[] temperatures(LocalDate day, byte[] date) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(date, 0, 3);
        out.write(0);
        for (int[] t : temperature.getOrDefault(day, Collections.emptyList())) for (int v : t) out.write(v);
        return out.toByteArray();
    }

    private byte[] ecgRecords() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int[] r : ecg) {
            byte[] record = ecgRecord(LocalDate.now().minusDays(r[0]), r);
            out.write(record, 0, record.length);
        }
        return out.toByteArray();
    }

    /**
     * One ECG record: yy, MM, dd, HH, mm, ss, HR, SBP, DBP, HRV, fatigue, load, body and heart
     * indices (a byte each), the sample count (2 bytes, high first) and the samples (2 bytes
     * each, signed, high first): two seconds of a beat at the record's heart rate, 100 a second.
     */
    static byte[] ecgRecord(LocalDate day, int[] r) {
        int count = 200;
        java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(16 + 2 * count);
        b.put((byte) (day.getYear() - 2000)).put((byte) day.getMonthValue()).put((byte) day.getDayOfMonth());
        for (int i = 1; i < r.length; i++) b.put((byte) r[i]);
        b.putShort((short) count);
        int beat = 6000 / r[4];
        for (int i = 0; i < count; i++) {
            int t = i % beat;
            b.putShort((short) (t == 10 ? 900 : t == 9 || t == 11 ? -120 : t > 20 && t < 30 ? 150 : 0));
        }
        return b.array();
    }
}
