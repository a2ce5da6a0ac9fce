// Stand-in for the FITCLOUD watch SDK's HeartRateData sync record (com.garmetor.wristband2, not on Maven Central).
package com.garmetor.wristband2.bean.data;

/** A heart-rate record read from the band; times are epoch milliseconds. */
public class HeartRateData {
    private final long timeStamp;
    private final int heartRate;

    public HeartRateData(long timeStamp, int heartRate) {
        this.timeStamp = timeStamp;
        this.heartRate = heartRate;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public int getHeartRate() {
        return heartRate;
    }

    @Override
    public String toString() {
        return "HeartRateData{" + "timeStamp=" + timeStamp + ", heartRate=" + heartRate + "}";
    }
}
