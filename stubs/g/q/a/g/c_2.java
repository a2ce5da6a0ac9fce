// Stand-in for the log class of an unknown chip vendor's classic-Bluetooth SDK (obfuscated g.q.a.g.c_2): writes to android.util.Log.
package g.q.a.g;

import android.util.Log;

/** SDK log: debug, error, warning, each under the caller's tag. */
public final class c_2 {
    public static void d(String tag, String msg) { Log.d(tag, msg); }
    public static void b(String tag, String msg) { Log.e(tag, msg); }
    public static void f(String tag, String msg) { Log.w(tag, msg); }
}
