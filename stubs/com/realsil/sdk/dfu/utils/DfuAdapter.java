// Stand-in for the Realtek (realsil) DFU SDK's DfuAdapter and its DfuHelperCallback (vendor SDK, obfuscated g.w.a.b.w.c_2 / c_2.b_2).
package com.realsil.sdk.dfu.utils;

import com.realsil.sdk.dfu.model.DfuProgressInfo;
import com.realsil.sdk.dfu.model.Throughput;

/** DFU adapter base. */
public class DfuAdapter {
    /** Callbacks of a DFU adapter; the app overrides the ones it needs. */
    public static class DfuHelperCallback {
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
