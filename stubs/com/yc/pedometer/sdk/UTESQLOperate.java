// Stand-in for the UET watch SDK's local store of synced data (com.yc.pedometer.sdk.UTESQLOperate).
package com.yc.pedometer.sdk;

import android.content.Context;

import com.yc.pedometer.info.RateOneDayInfo;
import com.yc.pedometer.info.StepOneDayAllInfo;

import java.util.List;

/**
 * Queries of what the SDK stored from watch syncs, by day (yyyyMMdd). Only a watch's sync fills
 * the store, and no UET watch syncs here: every day has no record, no readings and no steps.
 */
public final class UTESQLOperate {
    private static volatile UTESQLOperate instance;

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

    /** The day's hourly steps: no record (null). */
    public StepOneDayAllInfo queryRunWalkInfo(String day) {
        return null;
    }

    /** The day's heart-rate readings: none (null). */
    public List<RateOneDayInfo> queryRateOneDayDetailInfo(String day) {
        return null;
    }

    /** The day's total steps: 0. */
    public int queryStepDate(String day) {
        return 0;
    }
}
