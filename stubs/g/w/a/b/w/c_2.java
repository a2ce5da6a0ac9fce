// Stand-in for the Realtek (realsil) DFU SDK's DFU adapter callbacks (vendor SDK, obfuscated g.w.a.b.w.c_2).
package g.w.a.b.w;

import com.realsil.sdk.dfu.model.DfuProgressInfo;
import com.realsil.sdk.dfu.model.Throughput;

/** DFU adapter base. */
public class c_2 {
    /** Callbacks of a DFU adapter; the app overrides the ones it needs. */
    public static class b_2 {
        public void onStateChanged(int state) {
        }

        public void onProcessStateChanged(int state, Throughput throughput) {
        }

        public void onProgressChanged(DfuProgressInfo info) {
        }

        public void onError(int type, int code) {
        }
    }
}
