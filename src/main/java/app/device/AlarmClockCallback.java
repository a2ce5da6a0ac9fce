/*
 * Receives the device's alarm list and rebuilds it as one map per alarm, in the device's order,
 * then saves the finished list in a single saveAlarmList call. The owning DeviceFirmwareManager is
 * only null-checked here.
 */
package app.device;

import app.helpers.AppHelpers;
import app.util.AppLogger;
import com.caltenex.ble.conn.bean.CRPAlarmClockInfo;
import com.caltenex.ble.conn.callback.CRPDeviceAlarmClockCallback;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * Converts the device's alarm list into maps with the keys repeat, enable, hour, minute and type,
 * then hands them to HealthDataStore.
 */
public final class AlarmClockCallback implements CRPDeviceAlarmClockCallback {
    public final DeviceFirmwareManager owner;

    public AlarmClockCallback(DeviceFirmwareManager deviceFirmwareManager) {
        this.owner = deviceFirmwareManager;
    }

    @Override
    public final void onAlarmClock(List list) {
        DeviceFirmwareManager deviceFirmwareManager = this.owner;
        Intrinsics.checkNotNullParameter(deviceFirmwareManager, "this$0");
        Intrinsics.checkNotNullExpressionValue(list, "it");
        List arrayList = new ArrayList();
        for (CRPAlarmClockInfo alarmInfo : (List<CRPAlarmClockInfo>) list) {
            alarmInfo.getRepeatMode();
            HashMap hashMap = new HashMap();
            // Holds one flag per weekday bit, from index 0 for bit value 1 up to index 6 for bit
            // value 64, and stays all zero when the mask is 0.
            int[] days = {0, 0, 0, 0, 0, 0, 0};
            int[] repeatDays = days;
            // Decode the repeat bit mask into one flag per weekday
            int repeatMode = alarmInfo.getRepeatMode();
            int i = 0;
            while (true) {
                if (repeatMode == 0) {
                    break;
                }
                // Each pass clears the highest bit it can. For example, 37 becomes 5 and sets
                // index 5, then becomes 1 and sets index 2, then becomes 0 and sets index 0,
                // giving flags 1,0,1,0,0,1,0.
                if (repeatMode >= 64) {
                    repeatMode -= 64;
                    repeatDays[6] = 1;
                } else if (repeatMode >= 32) {
                    repeatMode -= 32;
                    repeatDays[5] = 1;
                } else if (repeatMode >= 16) {
                    repeatMode -= 16;
                    repeatDays[4] = 1;
                } else if (repeatMode >= 8) {
                    repeatMode -= 8;
                    repeatDays[3] = 1;
                } else if (repeatMode >= 4) {
                    repeatMode -= 4;
                    repeatDays[2] = 1;
                } else if (repeatMode >= 2) {
                    repeatMode -= 2;
                    repeatDays[1] = 1;
                } else if (repeatMode >= 1) {
                    repeatMode--;
                    repeatDays[0] = 1;
                }
                // A mask up to 127 finishes within seven passes. The eighth pass stops the loop
                // and logs what is left, which happens for a negative mask (no branch changes it)
                // or for a very large one.
                if (++i > 7) {
                    AppHelpers.concatIntAndCallback("reRepeatMode: 解析错误    code  ", repeatMode, AppLogger.Logger);
                    break;
                }
            }
            StringBuilder sb = new StringBuilder();
            // The string lists index 0 first, so the example mask 37 is stored as "1010010".
            for (int day : repeatDays) {
                sb.append(day);
            }
            String repeat = sb.toString();
            Intrinsics.checkNotNullExpressionValue(repeat, "stringBuilder.toString()");
            hashMap.put("repeat", repeat);
            hashMap.put("enable", Boolean.valueOf(alarmInfo.isEnable()));
            hashMap.put("hour", Integer.valueOf(alarmInfo.getHour()));
            hashMap.put("minute", Integer.valueOf(alarmInfo.getMinute()));
            // Type is always 0 for alarms from this callback.
            hashMap.put("type", 0);
            arrayList.add(hashMap);
        }
        HealthDataStore.Writer.saveAlarmList(arrayList);
    }
}
