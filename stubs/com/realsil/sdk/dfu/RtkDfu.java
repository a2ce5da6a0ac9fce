// Stand-in for the Realtek (realsil) DFU SDK's DFU initialiser RtkDfu (vendor SDK, obfuscated g.w.a.b.a).
package com.realsil.sdk.dfu;

import android.content.Context;

/** DFU module init. */
public final class RtkDfu {
    /** Whether the DFU module logs its steps. */
    public static boolean debug;

    public static void initialize(Context context, boolean debug) {
        RtkDfu.debug = debug;
    }
}
