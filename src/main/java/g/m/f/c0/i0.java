// The app's R8-merged static facade g.m.f.c0.i0: its Realtek SDK core init (w0) and a Context check (C0) are called here.
package g.m.f.c0;

import android.content.Context;
import com.realsil.sdk.core.RtkConfigure;

/** Realtek SDK core init. */
public final class i0 {
    /** Settings the SDK was started with. */
    public static RtkConfigure sdkConfig;

    public static void w0(Context context, RtkConfigure config) {
        sdkConfig = config;
    }

    /** a / b: the distance helpers' pace (seconds per km) and speed (metres per second). */
    public static double y(double a, double b) {
        return a / b;
    }

    /** True when there is a context to work with. */
    public static boolean C0(Context context) {
        return context != null;
    }
}
