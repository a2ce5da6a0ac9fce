// Stand-in for the FITCLOUD watch SDK's SleepData sync record (com.garmetor.wristband2, not on Maven Central).
package com.garmetor.wristband2.bean.data;

import java.util.List;

/** A night's sleep record read from the band; times are epoch milliseconds. */
public class SleepData {
    private final long timeStamp;
    private final List<SleepItemData> items;

    public SleepData(long timeStamp, List<SleepItemData> items) {
        this.timeStamp = timeStamp;
        this.items = items;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public List<SleepItemData> getItems() {
        return items;
    }

    @Override
    public String toString() {
        return "SleepData{" + "timeStamp=" + timeStamp + ", items=" + items + "}";
    }
}
