// Stand-in for the FITCLOUD watch SDK's RespiratoryRateData sync record (com.garmetor.wristband2, not on Maven Central).
package com.garmetor.wristband2.bean.data;

/** A respiratory-rate record read from the band; times are epoch milliseconds. */
public class RespiratoryRateData {
    private final long timeStamp;
    private final int rate;

    public RespiratoryRateData(long timeStamp, int rate) {
        this.timeStamp = timeStamp;
        this.rate = rate;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public int getRate() {
        return rate;
    }

    @Override
    public String toString() {
        return "RespiratoryRateData{" + "timeStamp=" + timeStamp + ", rate=" + rate + "}";
    }
}
