// Stand-in for the CRP watch SDK's CRPCustomizeWatchFaceInfo (com.caltenex, not on Maven Central).
package com.caltenex.ble.conn.bean;

import java.io.File;

/** A watch-face file to install, with the slot it goes to. */
public class CRPCustomizeWatchFaceInfo {
    private final int index;
    private final File file;

    public CRPCustomizeWatchFaceInfo(int index, File file) {
        this.index = index;
        this.file = file;
    }
}
