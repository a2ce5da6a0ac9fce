// Stand-in for the FUNDO/KCT watch SDK's command builders (com.valbelia.command.BLEBluetoothManager).
package com.valbelia.command;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Builds the app-to-watch ("a2d") command frames that the app then sends itself. Every frame is
 * PacketEncoder's layout with group GROUP and one key per command. The keys are this stand-in's
 * own; where the app's reply handler names the code of a command's answer (bind 0x45, unbind 0x43,
 * time 0x20, user data 0x23, system data 0x27, settings 0x2f, firmware 0x13, camera 0x46), the
 * command uses that code. Values are one byte each unless noted; times are hour and minute bytes,
 * dates are year-2000, month and day bytes, a weekday repeat string ("1"/"0" per day) is one byte
 * with bit n set for character n.
 */
public final class BLEBluetoothManager {
    private static final byte GROUP = 0x01;

    private static final int KEY_FIRMWARE = 0x13;
    private static final int KEY_TIME = 0x20;
    private static final int KEY_GOAL = 0x23;
    private static final int KEY_STRIDE = 0x24;
    private static final int KEY_SYSTEM = 0x27;
    private static final int KEY_SETTINGS = 0x2f;
    private static final int KEY_ALARMS = 0x30;
    private static final int KEY_SEDENTARY = 0x31;
    private static final int KEY_DISTURB = 0x32;
    private static final int KEY_AUTO_HEART = 0x33;
    private static final int KEY_DRINK = 0x34;
    private static final int KEY_GESTURE = 0x35;
    private static final int KEY_UNIT = 0x36;
    private static final int KEY_MENSTRUAL = 0x37;
    private static final int KEY_TEMP_MONITOR_SET = 0x38;
    private static final int KEY_TEMP_MONITOR_GET = 0x39;
    private static final int KEY_NOTIFICATION = 0x3a;
    private static final int KEY_RESET = 0x3b;
    private static final int KEY_WEATHER = 0x3c;
    private static final int KEY_FIND_DEVICE = 0x3d;
    private static final int KEY_UNBIND = 0x43;
    private static final int KEY_BIND = 0x45;
    private static final int KEY_TAKE_PHOTO = 0x46;
    private static final int KEY_SYNC_REAL = 0x60;
    private static final int KEY_SYNC_DATA = 0x61;
    private static final int KEY_SYNC_TEMPERATURE = 0x62;

    private BLEBluetoothManager() {
    }

    public static byte[] BLE_COMMAND_a2d_findDevice_pack() {
        return frame(KEY_FIND_DEVICE, new Value());
    }

    public static byte[] BLE_COMMAND_a2d_sendReset_pack() {
        return frame(KEY_RESET, new Value());
    }

    public static byte[] BLE_COMMAND_a2d_setUnBindDevice_pack() {
        return frame(KEY_UNBIND, new Value());
    }

    public static byte[] BLE_COMMAND_a2d_getFirmwareData_pack() {
        return frame(KEY_FIRMWARE, new Value());
    }

    public static byte[] BLE_COMMAND_a2d_getBraceletSet_pack() {
        return frame(KEY_SETTINGS, new Value());
    }

    public static byte[] BLE_COMMAND_a2d_getBodyTemperatureMonitoringConf_pack() {
        return frame(KEY_TEMP_MONITOR_GET, new Value());
    }

    /** The phone's MAC (as given) and the watch address (six bytes). */
    public static byte[] BLE_COMMAND_a2d_setBindDevice_pack(byte[] phoneMac, String address) {
        return frame(KEY_BIND, new Value().bytes(phoneMac).mac(address));
    }

    /** Each alarm: enable, hour, minute, repeat, type. */
    public static byte[] BLE_COMMAND_a2d_setAlarmClock_pack(List<? extends Map<String, ?>> alarms) {
        Value v = new Value().u8(alarms.size());
        for (Map<String, ?> alarm : alarms) {
            v.fields(alarm, "enable", "hour", "minute").repeat(alarm.get("repeat")).fields(alarm, "type");
        }
        return frame(KEY_ALARMS, v);
    }

    /** Language code and the 12-hour flag. */
    public static byte[] BLE_COMMAND_a2d_setSystemData_pack(int language, boolean is12Hour) {
        return frame(KEY_SYSTEM, new Value().u8(language).bool(is12Hour));
    }

    /** Date, time of day with seconds, and the 12-hour flag. */
    public static byte[] BLE_COMMAND_a2d_settime_pack(Date date, boolean is12Hour) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return frame(KEY_TIME, new Value().date(c).u8(c.get(Calendar.HOUR_OF_DAY)).u8(c.get(Calendar.MINUTE))
                .u8(c.get(Calendar.SECOND)).bool(is12Hour));
    }

    /** enable, start, end, interval in minutes (two bytes). */
    public static byte[] BLE_COMMAND_a2d_setAutoHeartData_pack(Map<String, ?> map) {
        return frame(KEY_AUTO_HEART, new Value().fields(map, "enable", "startHour", "startMin", "endHour", "endMin")
                .u16(number(map.get("interval"))));
    }

    /** enable, start, end. */
    public static byte[] BLE_COMMAND_a2d_setDisturb_pack(Map<String, ?> map) {
        return frame(KEY_DISTURB, new Value().fields(map, "enable", "startHour", "startMin", "endHour", "endMin"));
    }

    /** enable, start, end, interval in minutes (two bytes). */
    public static byte[] BLE_COMMAND_a2d_setBodyTemperatureMonitoringConf_pack(boolean enable, int startHour,
            int startMin, int endHour, int endMin, int interval) {
        return frame(KEY_TEMP_MONITOR_SET, new Value().bool(enable).u8(startHour).u8(startMin).u8(endHour).u8(endMin)
                .u16(interval));
    }

    /** enable, start, end, repeat, interval in minutes (two bytes). */
    public static byte[] BLE_COMMAND_a2d_setDrink_pack(Map<String, ?> map) {
        return frame(KEY_DRINK, new Value().fields(map, "enable", "startHour", "startMin", "endHour", "endMin")
                .repeat(map.get("repeat")).u16(number(map.get("interval"))));
    }

    /** enable, start hour, end hour, repeat, sitting time and step threshold (two bytes each). */
    public static byte[] BLE_COMMAND_a2d_setSedentary_pack(Map<String, ?> map) {
        return frame(KEY_SEDENTARY, new Value().fields(map, "enable", "start", "end").repeat(map.get("repeat"))
                .u16(number(map.get("time"))).u16(number(map.get("threshold"))));
    }

    /** Notification type, then the text in UTF-8. */
    public static byte[] BLE_COMMAND_a2d_sendNotificationData_pack(int type, String content) {
        return frame(KEY_NOTIFICATION, new Value().u8(type).text(content));
    }

    /** Last period start date, cycle length, period length, cycle length again, flag, reminder value. */
    public static byte[] BLE_COMMAND_a2d_setMenstrualCycle(Date lastPeriod, int cycle, int periodDays, int cycle2,
            boolean flag, int remind) {
        Calendar c = Calendar.getInstance();
        c.setTime(lastPeriod);
        return frame(KEY_MENSTRUAL, new Value().date(c).u8(cycle).u8(periodDays).u8(cycle2).bool(flag).u8(remind));
    }

    /** The kind of real-time data asked for. */
    public static byte[] BLE_COMMAND_a2d_synRealData_pack(int type) {
        return frame(KEY_SYNC_REAL, new Value().u8(type));
    }

    /** The kind of history asked for, then its day as text (as given). */
    public static byte[] BLE_COMMAND_a2d_synData_pack(int type, String date) {
        return frame(KEY_SYNC_DATA, new Value().u8(type).text(date));
    }

    /** The day of the temperature history asked for, as text (as given). */
    public static byte[] BLE_COMMAND_a2d_synBodyTemperature_pack(String date) {
        return frame(KEY_SYNC_TEMPERATURE, new Value().text(date));
    }

    /** The daily step goal (four bytes). */
    public static byte[] BLE_COMMAND_a2d_setGoal_pack(int steps) {
        return frame(KEY_GOAL, new Value().u16(steps >>> 16).u16(steps));
    }

    /** Walking and running stride in cm (two bytes each). */
    public static byte[] BLE_COMMAND_a2d_setStepStride_pack(int walking, int running) {
        return frame(KEY_STRIDE, new Value().u16(walking).u16(running));
    }

    public static byte[] BLE_COMMAND_a2d_setGesture_pack(int hand, boolean raiseToWake, boolean wristFlip) {
        return frame(KEY_GESTURE, new Value().u8(hand).bool(raiseToWake).bool(wristFlip));
    }

    /** Distance unit and temperature unit. */
    public static byte[] BLE_COMMAND_a2d_setUnit_pack(int distance, int temperature) {
        return frame(KEY_UNIT, new Value().u8(distance).u8(temperature));
    }

    /** Low, high, weather code, current (temperatures as signed bytes). */
    public static byte[] BLE_COMMAND_a2d_synWeatherData_pack(Map<String, ?> map) {
        return frame(KEY_WEATHER, new Value().fields(map, "lowTem", "highTem", "code", "curTem"));
    }

    public static byte[] BLE_COMMAND_a2d_setTakePhoto_pack(int value) {
        return frame(KEY_TAKE_PHOTO, new Value().u8(value));
    }

    /** A command given by group and key directly, with its raw value (may be null). */
    public static byte[] BLE_COMMAND_a2d_sendCommandData_pack(int group, int key, byte[] value) {
        return new PacketEncoder().encode((byte) group, (byte) key, value);
    }

    private static byte[] frame(int key, Value value) {
        return new PacketEncoder().encode(GROUP, (byte) key, value.out.toByteArray());
    }

    private static int number(Object value) {
        if (value instanceof Boolean) {
            return (Boolean) value ? 1 : 0;
        }
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        throw new IllegalArgumentException("not a number: " + value);
    }

    /** Writes a command's value. */
    private static final class Value {
        final ByteArrayOutputStream out = new ByteArrayOutputStream();

        Value u8(int v) {
            out.write(v);
            return this;
        }

        Value u16(int v) {
            out.write(v >> 8);
            out.write(v);
            return this;
        }

        Value bool(boolean v) {
            return u8(v ? 1 : 0);
        }

        Value date(Calendar c) {
            return u8(c.get(Calendar.YEAR) - 2000).u8(c.get(Calendar.MONTH) + 1).u8(c.get(Calendar.DAY_OF_MONTH));
        }

        Value fields(Map<String, ?> map, String... names) {
            for (String name : names) {
                u8(number(map.get(name)));
            }
            return this;
        }

        Value repeat(Object days) {
            String s = String.valueOf(days);
            int mask = 0;
            for (int i = 0; i < s.length() && i < 8; i++) {
                if (s.charAt(i) == '1') {
                    mask |= 1 << i;
                }
            }
            return u8(mask);
        }

        Value text(String s) {
            byte[] b = (s == null ? "" : s).getBytes(StandardCharsets.UTF_8);
            out.write(b, 0, b.length);
            return this;
        }

        Value bytes(byte[] b) {
            if (b != null) {
                out.write(b, 0, b.length);
            }
            return this;
        }

        Value mac(String address) {
            String hex = address == null ? "" : address.replace(":", "");
            for (int i = 0; i + 1 < hex.length(); i += 2) {
                u8(Integer.parseInt(hex.substring(i, i + 2), 16));
            }
            return this;
        }
    }
}
