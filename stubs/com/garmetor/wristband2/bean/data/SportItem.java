// Stand-in for the FITCLOUD watch SDK's SportItem sync record (com.garmetor.wristband2, not on Maven Central).
package com.garmetor.wristband2.bean.data;

/** One interval of a workout record read from the band; times are epoch milliseconds. */
public class SportItem {
    private final int steps;
    private final float distance;
    private final float calories;
    private final int heartRate;

    public SportItem(int steps, float distance, float calories, int heartRate) {
        this.steps = steps;
        this.distance = distance;
        this.calories = calories;
        this.heartRate = heartRate;
    }

    public int getSteps() {
        return steps;
    }

    public float getDistance() {
        return distance;
    }

    public float getCalories() {
        return calories;
    }

    public int getHeartRate() {
        return heartRate;
    }

    @Override
    public String toString() {
        return "SportItem{" + "steps=" + steps + ", distance=" + distance + ", calories=" + calories + ", heartRate=" + heartRate + "}";
    }
}
