// The app's R8-merged static facade g.m.f.c0.i0: only its Realtek SDK core init (w0) is called here.
package g.m.f.c0;

import android.content.Context;
import g.w.a.a.SdkConfig;

/** Realtek SDK core init. */
public final class i0 {
    /** Settings the SDK was started with. */
    public static SdkConfig sdkConfig;

    public static void w0(Context context, SdkConfig config) {
        sdkConfig = config;
    }
}
