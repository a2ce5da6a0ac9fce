// Stand-in for the UET watch SDK's heart-rate record (com.yc.pedometer.info.RateOneDayInfo).
package com.yc.pedometer.info;

/** One heart-rate reading; time is in minutes of the day. */
public class RateOneDayInfo {
    private final int time;
    private final int rate;

    public RateOneDayInfo(int time, int rate) {
        this.time = time;
        this.rate = rate;
    }

    public int getTime() {
        return time;
    }

    public int getRate() {
        return rate;
    }
}
