// Stand-in for the FITCLOUD watch SDK's sync-data parser (com.garmetor.wristband2, not on Maven Central).
package com.garmetor.wristband2.packet;

import com.garmetor.wristband2.bean.WristbandConfig;
import com.garmetor.wristband2.bean.data.BloodPressureData;
import com.garmetor.wristband2.bean.data.EcgData;
import com.garmetor.wristband2.bean.data.HeartRateData;
import com.garmetor.wristband2.bean.data.OxygenData;
import com.garmetor.wristband2.bean.data.RespiratoryRateData;
import com.garmetor.wristband2.bean.data.SleepData;
import com.garmetor.wristband2.bean.data.SleepItemData;
import com.garmetor.wristband2.bean.data.SportData;
import com.garmetor.wristband2.bean.data.SportItem;
import com.garmetor.wristband2.bean.data.StepData;
import com.garmetor.wristband2.bean.data.TemperatureData;
import com.garmetor.wristband2.bean.data.TodayTotalData;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the records of one sync block. The band's own record format is not known here, so this
 * stand-in reads a plain big-endian layout, record after record (t = u32 epoch seconds):
 * heart rate t,u8 bpm; oxygen t,u8 %; blood pressure t,u8 sbp,u8 dbp; temperature t,u16 tenths
 * of a degree; respiratory rate t,u8; steps t,u32 steps,f32 distance,f32 calories; sleep t,u8 n,
 * n x (u8 status,t start,t end); sport t,u16 type,u32 seconds,u8 n, n x (u32 steps,f32 distance,
 * f32 calories,u8 bpm); ECG t then s16 samples; today's totals u32 steps,u32 distance,u32 calories,
 * u8 bpm. A short tail that holds no whole record is ignored; null bytes give null.
 */
public final class SyncDataParser {
    private SyncDataParser() {
    }

    private static long time(ByteBuffer b) {
        return (b.getInt() & 0xFFFFFFFFL) * 1000L;
    }

    private static int u8(ByteBuffer b) {
        return b.get() & 0xFF;
    }

    public static List<HeartRateData> parserHeartRateData(byte[] datas) {
        if (datas == null) return null;
        ByteBuffer b = ByteBuffer.wrap(datas);
        List<HeartRateData> list = new ArrayList<>();
        while (b.remaining() >= 5) list.add(new HeartRateData(time(b), u8(b)));
        return list;
    }

    public static List<OxygenData> parserOxygenData(byte[] datas) {
        if (datas == null) return null;
        ByteBuffer b = ByteBuffer.wrap(datas);
        List<OxygenData> list = new ArrayList<>();
        while (b.remaining() >= 5) list.add(new OxygenData(time(b), u8(b)));
        return list;
    }

    public static List<BloodPressureData> parserBloodPressureData(byte[] datas) {
        if (datas == null) return null;
        ByteBuffer b = ByteBuffer.wrap(datas);
        List<BloodPressureData> list = new ArrayList<>();
        while (b.remaining() >= 6) list.add(new BloodPressureData(time(b), u8(b), u8(b)));
        return list;
    }

    public static List<TemperatureData> parserTemperatureData(byte[] datas) {
        if (datas == null) return null;
        ByteBuffer b = ByteBuffer.wrap(datas);
        List<TemperatureData> list = new ArrayList<>();
        while (b.remaining() >= 6) list.add(new TemperatureData(time(b), (b.getShort() & 0xFFFF) / 10f));
        return list;
    }

    public static List<RespiratoryRateData> parserRespiratoryRateData(byte[] datas) {
        if (datas == null) return null;
        ByteBuffer b = ByteBuffer.wrap(datas);
        List<RespiratoryRateData> list = new ArrayList<>();
        while (b.remaining() >= 5) list.add(new RespiratoryRateData(time(b), u8(b)));
        return list;
    }

    public static List<StepData> parserStepData(byte[] datas, WristbandConfig config) {
        if (datas == null) return null;
        ByteBuffer b = ByteBuffer.wrap(datas);
        List<StepData> list = new ArrayList<>();
        while (b.remaining() >= 16) list.add(new StepData(time(b), b.getInt(), b.getFloat(), b.getFloat()));
        return list;
    }

    public static List<SleepData> parserSleepData(byte[] datas, WristbandConfig config) {
        if (datas == null) return null;
        ByteBuffer b = ByteBuffer.wrap(datas);
        List<SleepData> list = new ArrayList<>();
        while (b.remaining() >= 5) {
            long start = time(b);
            int n = u8(b);
            if (b.remaining() < n * 9) break;
            List<SleepItemData> items = new ArrayList<>(n);
            for (int i = 0; i < n; i++) items.add(new SleepItemData(u8(b), time(b), time(b)));
            list.add(new SleepData(start, items));
        }
        return list;
    }

    public static List<SportData> parserSportData(byte[] datas, WristbandConfig config) {
        if (datas == null) return null;
        ByteBuffer b = ByteBuffer.wrap(datas);
        List<SportData> list = new ArrayList<>();
        while (b.remaining() >= 11) {
            long start = time(b);
            int type = b.getShort() & 0xFFFF;
            int duration = b.getInt();
            int n = u8(b);
            if (b.remaining() < n * 13) break;
            List<SportItem> items = new ArrayList<>(n);
            for (int i = 0; i < n; i++) items.add(new SportItem(b.getInt(), b.getFloat(), b.getFloat(), u8(b)));
            list.add(new SportData(start, type, duration, items));
        }
        return list;
    }

    public static EcgData parserEcgData(byte[] datas) {
        if (datas == null || datas.length < 4) return null;
        ByteBuffer b = ByteBuffer.wrap(datas);
        long start = time(b);
        int[] samples = new int[b.remaining() / 2];
        for (int i = 0; i < samples.length; i++) samples[i] = b.getShort();
        return new EcgData(start, samples);
    }

    public static TodayTotalData parserTotalData(byte[] datas) {
        if (datas == null || datas.length < 13) return null;
        ByteBuffer b = ByteBuffer.wrap(datas);
        return new TodayTotalData(b.getInt(), b.getInt(), b.getInt(), u8(b));
    }
}
