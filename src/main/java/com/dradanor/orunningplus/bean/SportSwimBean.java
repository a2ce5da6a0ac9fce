/*
 * Keeps one swimming sample as a Realm record with no primary key: its index, a long time and one
 * int count for each of five stroke kinds. The five counts are separate fields rather than a map,
 * so totalling the strokes for a sample means adding all five.
 */
package com.dradanor.orunningplus.bean;

import io.realm.RealmObject;

/** Realm entity SportSwimBean (stored through the io.realm stand-in). */
public class SportSwimBean extends RealmObject {
    private int index;
    private long time;
    /**
     * Each count starts at 0 and nothing here checks for negatives. A sample's total is backstroke
     * plus breaststroke plus butterfly plus freestyle plus medley, for example 4 + 0 + 0 + 12 + 0
     * = 16.
     */
    private int backstrokeCount;
    private int breaststrokeCount;
    private int butterflyCount;
    private int freestyleCount;
    private int medleyCount;

    public SportSwimBean() {
    }

    /**
     * The counts follow field order, which runs alphabetically by stroke name; two of them swapped
     * still compiles.
     */
    public SportSwimBean(int index, long time, int backstrokeCount, int breaststrokeCount, int butterflyCount, int freestyleCount, int medleyCount) {
        this.index = index;
        this.time = time;
        this.backstrokeCount = backstrokeCount;
        this.breaststrokeCount = breaststrokeCount;
        this.butterflyCount = butterflyCount;
        this.freestyleCount = freestyleCount;
        this.medleyCount = medleyCount;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getBackstrokeCount() {
        return backstrokeCount;
    }

    public void setBackstrokeCount(int backstrokeCount) {
        this.backstrokeCount = backstrokeCount;
    }

    public int getBreaststrokeCount() {
        return breaststrokeCount;
    }

    public void setBreaststrokeCount(int breaststrokeCount) {
        this.breaststrokeCount = breaststrokeCount;
    }

    public int getButterflyCount() {
        return butterflyCount;
    }

    public void setButterflyCount(int butterflyCount) {
        this.butterflyCount = butterflyCount;
    }

    public int getFreestyleCount() {
        return freestyleCount;
    }

    public void setFreestyleCount(int freestyleCount) {
        this.freestyleCount = freestyleCount;
    }

    public int getMedleyCount() {
        return medleyCount;
    }

    public void setMedleyCount(int medleyCount) {
        this.medleyCount = medleyCount;
    }

    @Override
    public String toString() {
        return "SportSwimBean{index=" + index + ", time=" + time + ", backstrokeCount=" + backstrokeCount + ", breaststrokeCount=" + breaststrokeCount + ", butterflyCount=" + butterflyCount + ", freestyleCount=" + freestyleCount + ", medleyCount=" + medleyCount + "}";
    }
}
