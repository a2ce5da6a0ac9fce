// Stand-in for the Realtek (realsil) SDK's logger ZLogger (vendor SDK; class obfuscated g.w.a.a.d.a, methods keep their obfuscated names): writes to android.util.Log.
package com.realsil.sdk.core.logger;

import android.util.Log;

/**
 * SDK log. Which of ZLogger's levels each obfuscated method is can't be told from the callers; the
 * levels below are guesses.
 */
public final class ZLogger {
    private static final String TAG = "RealsilSdk";

    public static void s(String msg) { Log.v(TAG, msg); }
    public static void c0(String msg) { Log.d(TAG, msg); }
    public static void e0(String msg) { Log.i(TAG, msg); }
    public static void w(String msg) { Log.w(TAG, msg); }
    public static void t(boolean enabled, String msg) { if (enabled) Log.d(TAG, msg); }
    public static void d0(boolean enabled, String msg) { if (enabled) Log.i(TAG, msg); }
}
