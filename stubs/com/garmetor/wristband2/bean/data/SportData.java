// Stand-in for the FITCLOUD watch SDK's SportData sync record (com.garmetor.wristband2, not on Maven Central).
package com.garmetor.wristband2.bean.data;

import java.util.List;

/** A workout record read from the band; times are epoch milliseconds. */
public class SportData {
    private final long timeStamp;
    private final int sportType;
    private final int duration;
    private final List<SportItem> items;

    public SportData(long timeStamp, int sportType, int duration, List<SportItem> items) {
        this.timeStamp = timeStamp;
        this.sportType = sportType;
        this.duration = duration;
        this.items = items;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public int getSportType() {
        return sportType;
    }

    public int getDuration() {
        return duration;
    }

    public List<SportItem> getItems() {
        return items;
    }

    @Override
    public String toString() {
        return "SportData{" + "timeStamp=" + timeStamp + ", sportType=" + sportType + ", duration=" + duration + ", items=" + items + "}";
    }
}
