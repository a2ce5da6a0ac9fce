// Stand-in for the UET watch SDK's sport-mode helper (com.yc.pedometer.utils.MultipleSportsModesUtils): its log call.
package com.yc.pedometer.utils;

import android.util.Log;

public final class MultipleSportsModesUtils {
    private MultipleSportsModesUtils() {
    }

    public static void LLogI(String msg) {
        Log.i("MultipleSportsModes", msg);
    }
}
