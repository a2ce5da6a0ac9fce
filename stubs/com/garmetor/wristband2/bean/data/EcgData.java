// Stand-in for the FITCLOUD watch SDK's EcgData sync record (com.garmetor.wristband2, not on Maven Central).
package com.garmetor.wristband2.bean.data;

/** An ECG record read from the band; times are epoch milliseconds. */
public class EcgData {
    private final long timeStamp;
    private final int[] items;

    public EcgData(long timeStamp, int[] items) {
        this.timeStamp = timeStamp;
        this.items = items;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public int[] getItems() {
        return items;
    }

    @Override
    public String toString() {
        return "EcgData{" + "timeStamp=" + timeStamp + ", items=" + java.util.Arrays.toString(items) + "}";
    }
}
