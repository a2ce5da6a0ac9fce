// Stand-in for the Realtek (realsil) DFU SDK's DfuConfig (vendor SDK; obfuscated field names as the app uses them).
package com.realsil.sdk.dfu.model;

/** Settings of one OTA run. */
public class DfuConfig {
    /** File location kind (0 = a file path). */
    public int a_4;
    /** OTA protocol type, copied from the device info. */
    public int b;
    /** Work mode / bank to write. */
    public int c;
    /** Watch address. */
    public String e;
    /** Firmware file path. */
    public String g_4;
    /** Option bits. */
    public int j;
}
