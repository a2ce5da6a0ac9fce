/*
 * Records one split entry as a Realm record without a primary key: its place in the sequence, a
 * time, a position and a step count. Every field is a primitive, so an entry built with the
 * no-argument constructor reads all zeros.
 */
package com.dradanor.orunningplus.bean;

import io.realm.RealmObject;

/** Realm entity SportKilometerBean (stored through the io.realm stand-in). */
public class SportKilometerBean extends RealmObject {
    private int index;
    private long time;
    /**
     * Longitude and latitude are longs, not doubles, so any fractional degrees must be scaled to
     * whole numbers by the writer and scaled back by the reader; the scale isn't set here.
     */
    private long lon;
    private long lat;
    private int kmOfSteps;

    public SportKilometerBean() {
    }

    public SportKilometerBean(int index, long time, long lon, long lat, int kmOfSteps) {
        this.index = index;
        this.time = time;
        this.lon = lon;
        this.lat = lat;
        this.kmOfSteps = kmOfSteps;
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

    public long getLon() {
        return lon;
    }

    public void setLon(long lon) {
        this.lon = lon;
    }

    public long getLat() {
        return lat;
    }

    public void setLat(long lat) {
        this.lat = lat;
    }

    public int getKmOfSteps() {
        return kmOfSteps;
    }

    public void setKmOfSteps(int kmOfSteps) {
        this.kmOfSteps = kmOfSteps;
    }

    @Override
    public String toString() {
        return "SportKilometerBean{index=" + index + ", time=" + time + ", lon=" + lon + ", lat=" + lat + ", kmOfSteps=" + kmOfSteps + "}";
    }
}
