/*
 * Acts as the success handler of the alarm-list request made in ConnectionStateConsumer. For each
 * WristbandAlarm it builds a seven-character repeat mask and a map holding that mask, enable,
 * hour, minute and a fixed type of 0. It logs each map and collects the maps in read order.
 */
package app.device;

import app.util.AppLogger;
import com.garmetor.wristband2.bean.WristbandAlarm;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Converts each alarm read from the wristband into a plain map. The whole list goes to
 * HealthDataStore in a single call, after every alarm is converted.
 */
public final class AlarmListConsumer implements Consumer {
    public final HealthDataService host;

    @Override
    public final void accept(Object obj) {
        ArrayList arrayList = new ArrayList();
        // obj must be a List of WristbandAlarm, or the casts throw ClassCastException. An empty
        // list skips the loop and still reaches saveAlarmList as an empty list.
        Iterator it = ((List) obj).iterator();
        while (it.hasNext()) {
            WristbandAlarm wristbandAlarm = (WristbandAlarm) it.next();
            // Indexes 0 to 6 are checked against the same repeat value and appended in index
            // order. Character i of the mask is 1 exactly when index i is enabled: if only indexes
            // 0 and 6 are enabled, the mask is 1000001.
            boolean isRepeatEnableIndex = WristbandAlarm.isRepeatEnableIndex(wristbandAlarm.getRepeat(), 0);
            boolean isRepeatEnableIndex2 = WristbandAlarm.isRepeatEnableIndex(wristbandAlarm.getRepeat(), 1);
            boolean isRepeatEnableIndex3 = WristbandAlarm.isRepeatEnableIndex(wristbandAlarm.getRepeat(), 2);
            boolean isRepeatEnableIndex4 = WristbandAlarm.isRepeatEnableIndex(wristbandAlarm.getRepeat(), 3);
            boolean isRepeatEnableIndex5 = WristbandAlarm.isRepeatEnableIndex(wristbandAlarm.getRepeat(), 4);
            boolean isRepeatEnableIndex6 = WristbandAlarm.isRepeatEnableIndex(wristbandAlarm.getRepeat(), 5);
            boolean isRepeatEnableIndex7 = WristbandAlarm.isRepeatEnableIndex(wristbandAlarm.getRepeat(), 6);
            StringBuilder builder = new StringBuilder();
            builder.append(isRepeatEnableIndex ? "1" : "0");
            builder.append(isRepeatEnableIndex2 ? "1" : "0");
            builder.append(isRepeatEnableIndex3 ? "1" : "0");
            builder.append(isRepeatEnableIndex4 ? "1" : "0");
            builder.append(isRepeatEnableIndex5 ? "1" : "0");
            builder.append(isRepeatEnableIndex6 ? "1" : "0");
            builder.append(isRepeatEnableIndex7 ? "1" : "0");
            HashMap hashMap = new HashMap();
            String sb = builder.toString();
            hashMap.put("repeat", sb);
            // enable, hour and minute are stored as the bean returns them. type is 0 for every
            // alarm, so nothing here tells alarm kinds apart.
            hashMap.put("enable", wristbandAlarm.isEnable());
            hashMap.put("hour", wristbandAlarm.getHour());
            hashMap.put("minute", wristbandAlarm.getMinute());
            hashMap.put("type", 0);
            StringBuilder sb2 = new StringBuilder();
            sb2.append("荷塘同步手錶鬧鐘   ");
            sb2.append(hashMap);
            // Each map is logged before it is added, giving one log line per alarm.
            AppLogger.Logger.info(sb2.toString());
            arrayList.add(hashMap);
        }
        // If a cast fails partway through the list, the exception is thrown before this line, and
        // nothing is saved.
        HealthDataStore.Writer.saveAlarmList(arrayList);
    }

    public AlarmListConsumer(HealthDataService wristbandService) {
        this.host = wristbandService;
    }
}
