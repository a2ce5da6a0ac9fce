package com.dradanor.orunningplus.bean;

/** A watch's dial size in pixels, and the size of its preview picture. */
public class DeviceDialInfo {
    private final int width;
    private final int high;
    private int previewWidth;
    private int previewHigh;

    public DeviceDialInfo(int width, int high) {
        this.width = width;
        this.high = high;
    }

    public int getWidth() {
        return width;
    }

    public int getHigh() {
        return high;
    }

    public void setPreviewWidth(int previewWidth) {
        this.previewWidth = previewWidth;
    }

    public void setPreviewHigh(int previewHigh) {
        this.previewHigh = previewHigh;
    }
}
