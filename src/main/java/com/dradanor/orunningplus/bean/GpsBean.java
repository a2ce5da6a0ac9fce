/*
 * Stores one track point as a Realm row: its place in the track, a time, longitude and latitude,
 * and optional height, distance and pace. There is no primary key, so points are told apart and
 * ordered only by index and date.
 */
package com.dradanor.orunningplus.bean;

import io.realm.RealmObject;
import java.util.Date;

/** Realm entity GpsBean (stored through the io.realm stand-in). */
public class GpsBean extends RealmObject {
    /**
     * No uniqueness is enforced, so the same index can appear in many rows, and ordering by it is
     * up to readers.
     */
    private int index;
    private Date date;
    private double longitude;
    private double latitude;
    /**
     * Unlike the doubles above, these boxed Integers can be null, so a point may lack height,
     * distance or pace. Unboxing a null one into an int throws NullPointerException.
     */
    private Integer height;
    private Integer distance;
    private Integer pace;

    public GpsBean() {
    }

    /**
     * Longitude comes before latitude here, so passing them in the other order compiles but stores
     * the wrong position.
     */
    public GpsBean(int index, Date date, double longitude, double latitude, Integer height, Integer distance, Integer pace) {
        this.index = index;
        this.date = date;
        this.longitude = longitude;
        this.latitude = latitude;
        this.height = height;
        this.distance = distance;
        this.pace = pace;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public Integer getHeight() {
        return height;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

    public Integer getDistance() {
        return distance;
    }

    public void setDistance(Integer distance) {
        this.distance = distance;
    }

    public Integer getPace() {
        return pace;
    }

    public void setPace(Integer pace) {
        this.pace = pace;
    }

    @Override
    public String toString() {
        return "GpsBean{index=" + index + ", date=" + date + ", longitude=" + longitude + ", latitude=" + latitude + ", height=" + height + ", distance=" + distance + ", pace=" + pace + "}";
    }
}
