// Stand-in for the Realtek (realsil) DFU SDK's OTA device info OtaDeviceInfo (vendor SDK, obfuscated g.w.a.b.n.d_2).
package com.realsil.sdk.dfu.model;

/** What the connected watch reports about its OTA support. */
public class OtaDeviceInfo {
    private final int protocolType;

    public OtaDeviceInfo(int protocolType) {
        this.protocolType = protocolType;
    }

    /** OTA protocol type. */
    public int getProtocolType() {
        return protocolType;
    }
}
