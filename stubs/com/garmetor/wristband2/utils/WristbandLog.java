// Stand-in for the FITCLOUD watch SDK's logger (com.garmetor.wristband2, not on Maven Central).
package com.garmetor.wristband2.utils;

import android.util.Log;

/** Formats and writes the SDK's log lines to logcat. */
public final class WristbandLog {
    private static final String TAG = "Wristband";

    private WristbandLog() {
    }

    public static void i(String format, Object... args) {
        Log.i(TAG, String.format(format, args));
    }
}
