/*
 * Holds one heart-rate sample as a Realm record with no primary key: its position in a series, a
 * start time, the time it spans and the measured value. Nothing in the record ties it to a
 * particular session, so the order of samples rests on index.
 */
package com.dradanor.orunningplus.bean;

import io.realm.RealmObject;

/** Realm entity SportHrBean (stored through the io.realm stand-in). */
public class SportHrBean extends RealmObject {
    private int index;
    private long startTime;
    private int consumeTime;
    private int value;

    public SportHrBean() {
    }

    /**
     * Takes the values in field order; startTime is a long and the other three are ints.
     */
    public SportHrBean(int index, long startTime, int consumeTime, int value) {
        this.index = index;
        this.startTime = startTime;
        this.consumeTime = consumeTime;
        this.value = value;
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

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "SportHrBean{index=" + index + ", startTime=" + startTime + ", consumeTime=" + consumeTime + ", value=" + value + "}";
    }
}
