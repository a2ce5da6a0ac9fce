// Stand-in for the CRP watch SDK's CRPWatchFaceBackgroundInfo (com.caltenex, not on Maven Central).
package com.caltenex.ble.conn.bean;

import android.graphics.Bitmap;

/** A photo background for the watch face, its thumbnail (or null) and the compression to send it with. */
public class CRPWatchFaceBackgroundInfo {
    private final Bitmap background;
    private final Bitmap thumbnail;
    private final int compressionType;

    public CRPWatchFaceBackgroundInfo(Bitmap background, Bitmap thumbnail, int compressionType) {
        this.background = background;
        this.thumbnail = thumbnail;
        this.compressionType = compressionType;
    }
}
