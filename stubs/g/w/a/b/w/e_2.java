// Stand-in for the Realtek (realsil) DFU SDK's GATT DFU adapter (vendor SDK, obfuscated g.w.a.b.w.e_2).
// Plain stand-in: the Realtek OTA engine is not here, so no watch is connected and no OTA starts
// (connect and start answer false, and no state is reported).
package g.w.a.b.w;

import android.content.Context;
import com.realsil.sdk.dfu.model.DfuConfig;
import g.w.a.b.m.a;
import g.w.a.b.n.d_2;

/** Connects a watch over GATT and runs the OTA procedure on it. */
public class e_2 {
    private static e_2 instance;

    /** The OTA session of the connected watch; null while none is connected. */
    public a C;
    private c_2.b_2 callback;
    private b_2 connectParams;

    private e_2() {
    }

    /** The shared adapter. */
    public static synchronized e_2 q(Context context) {
        if (instance == null) instance = new e_2();
        return instance;
    }

    /** Sets the callbacks that get state, progress and errors. */
    public void registerCallback(c_2.b_2 callback) {
        this.callback = callback;
    }

    /** Connects to the watch named in the parameters; false when no link could be started. */
    public boolean p(b_2 params) {
        this.connectParams = params;
        return false;
    }

    /** The connected watch's OTA info; null while none is connected. */
    public d_2 r() {
        return null;
    }

    /** Starts the OTA with the given config; false when it could not start. */
    public boolean t(d_2 info, DfuConfig config, Object extra, boolean check) {
        return false;
    }
}
