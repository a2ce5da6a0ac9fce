// Stand-in for the UET watch SDK's heart-rate headset report (com.yc.pedometer.info.HeartRateHeadsetSportModeInfo).
package com.yc.pedometer.info;

/** A live workout report of a heart-rate headset. */
public class HeartRateHeadsetSportModeInfo {
    private final int hrhSportsModes;
    private final int hrhRateValue;
    private final float hrhCalories;
    private final float hrhPace;
    private final int hrhSteps;
    private final int hrhCount;
    private final float hrhDistance;
    private final int hrhDuration;

    public HeartRateHeadsetSportModeInfo(int sportsModes, int rateValue, float calories, float pace, int steps,
            int count, float distance, int duration) {
        this.hrhSportsModes = sportsModes;
        this.hrhRateValue = rateValue;
        this.hrhCalories = calories;
        this.hrhPace = pace;
        this.hrhSteps = steps;
        this.hrhCount = count;
        this.hrhDistance = distance;
        this.hrhDuration = duration;
    }

    public int getHrhSportsModes() {
        return hrhSportsModes;
    }

    public int getHrhRateValue() {
        return hrhRateValue;
    }

    public float getHrhCalories() {
        return hrhCalories;
    }

    public float getHrhPace() {
        return hrhPace;
    }

    public int getHrhSteps() {
        return hrhSteps;
    }

    public int getHrhCount() {
        return hrhCount;
    }

    public float getHrhDistance() {
        return hrhDistance;
    }

    public int getHrhDuration() {
        return hrhDuration;
    }
}
