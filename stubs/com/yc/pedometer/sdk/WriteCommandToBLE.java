// Stand-in for the UET watch SDK's command writer (com.yc.pedometer.sdk.WriteCommandToBLE): records each command; no watch answers.
package com.yc.pedometer.sdk;

import android.content.Context;

import com.yc.pedometer.utils.PedometerUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Sends settings and requests to the watch. This stand-in reaches no watch: each command is
 * recorded in order as "name(arg, ...)" (getSentCommands), and no result is reported back.
 */
public final class WriteCommandToBLE {
    private static volatile WriteCommandToBLE instance;

    private final Context context;
    private final List<String> sent = Collections.synchronizedList(new ArrayList<>());

    private WriteCommandToBLE(Context context) {
        this.context = context;
    }

    public static WriteCommandToBLE getInstance(Context context) {
        if (instance == null) {
            synchronized (WriteCommandToBLE.class) {
                if (instance == null) {
                    instance = new WriteCommandToBLE(context);
                }
            }
        }
        return instance;
    }

    /** The commands sent so far, oldest first. */
    public List<String> getSentCommands() {
        // The copy is taken under the list's own lock, so callers get a snapshot they can iterate
        // while other threads keep recording.
        synchronized (sent) {
            return new ArrayList<>(sent);
        }
    }

    /**
     * Arrays.deepToString gives "[a, b]" and the substring drops the brackets, so findBand(3) is
     * kept as "findBand(3)", and a call with no arguments, whose list is "[]", as "name()".
     */
    private void record(String name, Object... args) {
        String list = Arrays.deepToString(args);
        sent.add(name + "(" + list.substring(1, list.length() - 1) + ")");
    }

    public void syncAllStepData() {
        record("syncAllStepData");
    }

    public void syncAllSleepData() {
        record("syncAllSleepData");
    }

    public void syncAllRateData() {
        record("syncAllRateData");
    }

    public void sendToReadBLEBattery() {
        record("sendToReadBLEBattery");
    }

    public void sendTextToBle(String text, int type) {
        record("sendTextToBle", text, type);
    }

    public void deleteDevicesAllData() {
        record("deleteDevicesAllData");
    }

    public void findBand(int times) {
        record("findBand", times);
    }

    /** Body data, step goal and display options; height and weight also feed PedometerUtils. */
    public void sendStepLenAndWeightToBLE(int heightCm, int weightKg, int screenOffSeconds, int stepGoal,
            boolean raiseToWake, boolean option1, int value1, boolean option2, int age, boolean option3,
            boolean option4, int value2, int value3, boolean option5) {
        PedometerUtils.getInstance(context).setBodyData(heightCm, weightKg);
        record("sendStepLenAndWeightToBLE", heightCm, weightKg, screenOffSeconds, stepGoal, raiseToWake, option1,
                value1, option2, age, option3, option4, value2, value3, option5);
    }

    public void syncBandLanguage(int language) {
        record("syncBandLanguage", language);
    }

    public void syncWeatherToBLE(Context context, String city) {
        record("syncWeatherToBLE", city);
    }

    public void NotifyBLECameraOpenOrNot(boolean open) {
        record("NotifyBLECameraOpenOrNot", open);
    }

    public void sendSedentaryRemindCommand(int enable, int intervalMinutes, int startHour, int startMinute,
            int endHour, int endMinute, boolean lunchBreak) {
        record("sendSedentaryRemindCommand", enable, intervalMinutes, startHour, startMinute, endHour, endMinute,
                lunchBreak);
    }

    public void sendKeySetTimingTestRate(boolean open, int intervalMinutes) {
        record("sendKeySetTimingTestRate", open, intervalMinutes);
    }

    public void sendDisturbToBle(boolean messageOff, boolean vibrationOff, boolean disturbOn, int startHour,
            int startMinute, int endHour, int endMinute) {
        record("sendDisturbToBle", messageOff, vibrationOff, disturbOn, startHour, startMinute, endHour, endMinute);
    }

    public void sendUnitAndHourFormatToBLE(int unit, int hourFormat) {
        record("sendUnitAndHourFormatToBLE", unit, hourFormat);
    }

    /** Alarm slot (from 1), weekday bits, time, on/off, and vibration count. */
    public void sendToSetAlarmCommand(int slot, byte weekdays, int hour, int minute, boolean open, int vibrations) {
        record("sendToSetAlarmCommand", slot, weekdays, hour, minute, open, vibrations);
    }
}
