// Stand-in for the FITCLOUD watch SDK's StepData sync record (com.garmetor.wristband2, not on Maven Central).
package com.garmetor.wristband2.bean.data;

/** A step-count record read from the band; the time is epoch milliseconds. */
public class StepData {
    private final long timeStamp;
    private int step;
    private float distance;
    private float calories;

    public StepData(long timeStamp, int step, float distance, float calories) {
        this.timeStamp = timeStamp;
        this.step = step;
        this.distance = distance;
        this.calories = calories;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public float getCalories() {
        return calories;
    }

    public void setCalories(float calories) {
        this.calories = calories;
    }
}
