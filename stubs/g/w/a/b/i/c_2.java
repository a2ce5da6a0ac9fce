// Stand-in for the Realtek (realsil) DFU SDK's image load parameters (vendor SDK, obfuscated g.w.a.b.i.c_2).
package g.w.a.b.i;

import android.content.Context;
import g.w.a.b.n.d_2;

/** What to load: the file and the device it is for. */
public class c_2 {
    public final Context context;
    public final String filePath;
    public final d_2 deviceInfo;

    c_2(Context context, String filePath, d_2 deviceInfo) {
        this.context = context;
        this.filePath = filePath;
        this.deviceInfo = deviceInfo;
    }

    /** Builder of the load parameters. */
    public static class b_2 {
        public Context a;
        public String c;
        public d_2 k;

        public c_2 a() {
            return new c_2(a, c, k);
        }
    }
}
