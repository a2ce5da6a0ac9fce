// Stand-in for the UET watch SDK's local store of synced data (com.yc.pedometer.sdk.UTESQLOperate).
package com.yc.pedometer.sdk;

import android.content.Context;

import com.yc.pedometer.info.RateOneDayInfo;
import com.yc.pedometer.info.StepOneDayAllInfo;
import com.yc.pedometer.info.StepOneHourInfo;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Queries of what the SDK stored from watch syncs, by day (yyyyMMdd). Only a watch's sync fills
 * the store, and no UET watch syncs here: every day has no record, no readings and no steps.
 */
public final class UTESQLOperate {
    private static volatile UTESQLOperate instance;

    /** Per day, the hourly steps and the heart-rate readings a watch's sync stored. */
    private final Map<String, List<StepOneHourInfo>> steps = new ConcurrentHashMap<>();
    private final Map<String, List<RateOneDayInfo>> rates = new ConcurrentHashMap<>();

    private UTESQLOperate() {
    }

    public static UTESQLOperate getInstance(Context context) {
        if (instance == null) {
            synchronized (UTESQLOperate.class) {
                if (instance == null) {
                    instance = new UTESQLOperate();
                }
            }
        }
        return instance;
    }

    /** The day's hourly steps, or null when the day has no record. */
    public StepOneDayAllInfo queryRunWalkInfo(String day) {
        List<StepOneHourInfo> hours = steps.get(day);
        return hours == null ? null : new StepOneDayAllInfo(hours);
    }

    /** The day's heart-rate readings, or null when the day has none. */
    public List<RateOneDayInfo> queryRateOneDayDetailInfo(String day) {
        return rates.get(day);
    }

    /** The day's total steps, the sum of its hours. */
    public int queryStepDate(String day) {
        int total = 0;
        for (StepOneHourInfo hour : steps.getOrDefault(day, java.util.Collections.emptyList())) total += hour.step;
        return total;
    }
}
