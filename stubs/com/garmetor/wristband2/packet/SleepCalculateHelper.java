// Stand-in for the FITCLOUD watch SDK's sleep summary helper (com.garmetor.wristband2, not on Maven Central).
package com.garmetor.wristband2.packet;

import com.garmetor.wristband2.bean.data.SleepItemData;

import java.util.List;

/** Sums a night's sleep stages. */
public final class SleepCalculateHelper {
    private SleepCalculateHelper() {
    }

    /** Seconds of deep (status 1), light (status 2) and awake (status 3) time, in that order. */
    public static int[] calculateDuration(List<SleepItemData> items) {
        int[] total = new int[3];
        if (items == null) return total;
        for (SleepItemData item : items) {
            int status = item.getStatus();
            if (status >= 1 && status <= 3) {
                total[status - 1] += (int) ((item.getEndTime() - item.getStartTime()) / 1000L);
            }
        }
        return total;
    }
}
