// Stand-in for the Realtek (realsil) SDK's logger (vendor SDK, obfuscated g.w.a.a.d.a): writes to android.util.Log.
package g.w.a.a.d;

import android.util.Log;

/** SDK log: verbose, debug, info, warning, error. */
public final class a {
    private static final String TAG = "RealsilSdk";

    public static void s(String msg) { Log.v(TAG, msg); }
    public static void c0(String msg) { Log.d(TAG, msg); }
    public static void e0(String msg) { Log.i(TAG, msg); }
    public static void w(String msg) { Log.w(TAG, msg); }
    public static void t(boolean enabled, String msg) { if (enabled) Log.d(TAG, msg); }
    public static void d0(boolean enabled, String msg) { if (enabled) Log.i(TAG, msg); }
}
