// Stand-in for the Realtek (realsil) DFU SDK's DfuProgressInfo (vendor SDK; the setter a(int) keeps the obfuscated name the app uses).
package com.realsil.sdk.dfu.model;

/** Progress of a running OTA. */
public class DfuProgressInfo {
    private int progress;

    /** Percent done, 0..100. */
    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    /** Bytes still to send. */
    public int remaining;

    /** Sets the bytes still to send (obfuscated setter name as the app uses it). */
    public void a(int remaining) {
        this.remaining = remaining;
    }
}
