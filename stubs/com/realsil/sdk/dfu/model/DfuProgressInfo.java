// Stand-in for the Realtek (realsil) DFU SDK's DfuProgressInfo (vendor SDK; obfuscated field name as the app uses it).
package com.realsil.sdk.dfu.model;

/** Progress of a running OTA. */
public class DfuProgressInfo {
    /** Percent done, 0..100. */
    public int c;

    /** Bytes still to send. */
    public int remaining;

    /** Sets the bytes still to send (obfuscated setter name as the app uses it). */
    public void a(int remaining) {
        this.remaining = remaining;
    }
}
