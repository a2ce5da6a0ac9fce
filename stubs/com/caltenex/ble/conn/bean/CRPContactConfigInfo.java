// Stand-in for the CRP watch SDK's CRPContactConfigInfo (com.caltenex, not on Maven Central).
package com.caltenex.ble.conn.bean;

/** Whether the watch keeps contacts, how many, and the avatar size. */
public class CRPContactConfigInfo {
    private final boolean supported;
    private final int count;
    private final int width;
    private final int height;

    public CRPContactConfigInfo(boolean supported, int count, int width, int height) {
        this.supported = supported;
        this.count = count;
        this.width = width;
        this.height = height;
    }

    public boolean isSupported() {
        return supported;
    }

    public int getCount() {
        return count;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
