// Stand-in for the FITCLOUD watch SDK's OxygenData sync record (com.garmetor.wristband2, not on Maven Central).
package com.garmetor.wristband2.bean.data;

/** A blood-oxygen record read from the band; times are epoch milliseconds. */
public class OxygenData {
    private final long timeStamp;
    private final int oxygen;

    public OxygenData(long timeStamp, int oxygen) {
        this.timeStamp = timeStamp;
        this.oxygen = oxygen;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public int getOxygen() {
        return oxygen;
    }

    @Override
    public String toString() {
        return "OxygenData{" + "timeStamp=" + timeStamp + ", oxygen=" + oxygen + "}";
    }
}
