// Stand-in for the Realtek (realsil) DFU SDK's DFU initialiser (vendor SDK, obfuscated g.w.a.b.a).
package g.w.a.b;

import android.content.Context;

/** DFU module init. */
public final class a {
    /** Whether the DFU module logs its steps. */
    public static boolean debug;

    public static void a(Context context, boolean debug) {
        a.debug = debug;
    }
}
