// Stand-in for the Realtek (realsil) DFU SDK's OTA work-mode / bank info OtaModeInfo (vendor SDK, obfuscated g.w.a.b.n.e_2).
package com.realsil.sdk.dfu.model;

/** One OTA work mode (bank) the watch offers. */
public class OtaModeInfo {
    private final int workmode;

    public OtaModeInfo(int workmode) {
        this.workmode = workmode;
    }

    /** Mode number. */
    public int getWorkmode() {
        return workmode;
    }
}
