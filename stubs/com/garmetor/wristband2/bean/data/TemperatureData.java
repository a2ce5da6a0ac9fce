// Stand-in for the FITCLOUD watch SDK's TemperatureData sync record (com.garmetor.wristband2, not on Maven Central).
package com.garmetor.wristband2.bean.data;

/** A body-temperature record read from the band; times are epoch milliseconds. */
public class TemperatureData {
    private final long timeStamp;
    private final float body;

    public TemperatureData(long timeStamp, float body) {
        this.timeStamp = timeStamp;
        this.body = body;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public float getBody() {
        return body;
    }

    @Override
    public String toString() {
        return "TemperatureData{" + "timeStamp=" + timeStamp + ", body=" + body + "}";
    }
}
