// Stand-in for the FITCLOUD watch SDK's TodayTotalData sync record (com.garmetor.wristband2, not on Maven Central).
package com.garmetor.wristband2.bean.data;

/** Today's totals record read from the band; times are epoch milliseconds. */
public class TodayTotalData {
    private final int step;
    private final int distance;
    private final int calorie;
    private final int heartRate;

    public TodayTotalData(int step, int distance, int calorie, int heartRate) {
        this.step = step;
        this.distance = distance;
        this.calorie = calorie;
        this.heartRate = heartRate;
    }

    public int getStep() {
        return step;
    }

    public int getDistance() {
        return distance;
    }

    public int getCalorie() {
        return calorie;
    }

    public int getHeartRate() {
        return heartRate;
    }

    @Override
    public String toString() {
        return "TodayTotalData{" + "step=" + step + ", distance=" + distance + ", calorie=" + calorie + ", heartRate=" + heartRate + "}";
    }
}
