/*
 * Holds one step sample as a Realm record with no primary key. It keeps an index and a long start
 * time, plus ints for the time it covers, the step count and the distance. Samples keep no link to
 * a session, so their order comes only from index.
 */
package com.dradanor.orunningplus.bean;

import io.realm.RealmObject;

/** Realm entity SportStepBean (stored through the io.realm stand-in). */
public class SportStepBean extends RealmObject {
    private int index;
    private long startTime;
    private int consumeTime;
    private int step;
    /**
     * Held as an int, while SportBean and StepBean keep distance as a float, so only whole units
     * fit here; converting between them depends on the writer's unit.
     */
    private int distance;

    public SportStepBean() {
    }

    /**
     * Arguments follow field order, and step and distance are adjacent ints, so swapping them
     * still compiles.
     */
    public SportStepBean(int index, long startTime, int consumeTime, int step, int distance) {
        this.index = index;
        this.startTime = startTime;
        this.consumeTime = consumeTime;
        this.step = step;
        this.distance = distance;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public int getConsumeTime() {
        return consumeTime;
    }

    public void setConsumeTime(int consumeTime) {
        this.consumeTime = consumeTime;
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    @Override
    public String toString() {
        return "SportStepBean{index=" + index + ", startTime=" + startTime + ", consumeTime=" + consumeTime + ", step=" + step + ", distance=" + distance + "}";
    }
}
