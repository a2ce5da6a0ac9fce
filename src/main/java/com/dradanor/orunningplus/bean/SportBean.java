/*
 * Keeps one sport session as a Realm record keyed by an int id. It records when and on which
 * device the session happened, its totals, heart, frequency and pace figures, their per-sample
 * series and the calendar parts of its date. Ids come from IncrementaID, which scans all stored
 * SportBean records, so the id should be set from it before storing. Heart values are primitive
 * ints that default to 0, while frequency and pace are boxed Integers that may be null, so a
 * missing value shows differently in each group.
 */
package com.dradanor.orunningplus.bean;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import java.util.Date;

/** Realm entity SportBean (stored through the io.realm stand-in). */
public class SportBean extends RealmObject {
    /**
     * Realm rejects a second stored record with the same id through copyToRealm;
     * copyToRealmOrUpdate replaces the earlier record instead.
     */
    @PrimaryKey
    private int id;
    private Date date;
    private String macAddress;
    /**
     * Held as a long, while step is an int and distance and calories are floats; its unit is set
     * by whoever writes it.
     */
    private long sportTime;
    private int step;
    private float distance;
    private float calories;
    private int model;
    /**
     * Primitive ints, so a record stored without heart data reads 0 here rather than null.
     */
    private int maxHeart;
    private int minHeart;
    private int avgHeart;
    /**
     * Boxed Integers, so all six frequency and pace fields may be null; their getters then return
     * null, and callers must check before unboxing.
     */
    private Integer maxFrequency;
    private Integer minFrequency;
    private Integer avgFrequency;
    private Integer maxPace;
    private Integer minPace;
    private Integer avgPace;
    /**
     * Each whole series is stored as one String. Nothing here parses it, so its format is whatever
     * the writing and reading code agree on.
     */
    private String heartArray;
    private String paceArray;
    private String frequencyArray;
    /**
     * Calendar parts of the session are kept beside date and are not derived from it; each setter
     * changes only its own field.
     */
    private int year;
    private int month;
    private int day;
    private int week;
    private int deviceType;

    /**
     * Realm creates managed instances through this public no-argument constructor; it leaves ids
     * and counts at 0 and every object field null.
     */
    public SportBean() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public long getSportTime() {
        return sportTime;
    }

    public void setSportTime(long sportTime) {
        this.sportTime = sportTime;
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

    public int getModel() {
        return model;
    }

    public void setModel(int model) {
        this.model = model;
    }

    public int getMaxHeart() {
        return maxHeart;
    }

    public void setMaxHeart(int maxHeart) {
        this.maxHeart = maxHeart;
    }

    public int getMinHeart() {
        return minHeart;
    }

    public void setMinHeart(int minHeart) {
        this.minHeart = minHeart;
    }

    public int getAvgHeart() {
        return avgHeart;
    }

    public void setAvgHeart(int avgHeart) {
        this.avgHeart = avgHeart;
    }

    public Integer getMaxFrequency() {
        return maxFrequency;
    }

    public void setMaxFrequency(Integer maxFrequency) {
        this.maxFrequency = maxFrequency;
    }

    public Integer getMinFrequency() {
        return minFrequency;
    }

    public void setMinFrequency(Integer minFrequency) {
        this.minFrequency = minFrequency;
    }

    public Integer getAvgFrequency() {
        return avgFrequency;
    }

    public void setAvgFrequency(Integer avgFrequency) {
        this.avgFrequency = avgFrequency;
    }

    public Integer getMaxPace() {
        return maxPace;
    }

    public void setMaxPace(Integer maxPace) {
        this.maxPace = maxPace;
    }

    public Integer getMinPace() {
        return minPace;
    }

    public void setMinPace(Integer minPace) {
        this.minPace = minPace;
    }

    public Integer getAvgPace() {
        return avgPace;
    }

    public void setAvgPace(Integer avgPace) {
        this.avgPace = avgPace;
    }

    public String getHeartArray() {
        return heartArray;
    }

    public void setHeartArray(String heartArray) {
        this.heartArray = heartArray;
    }

    public String getPaceArray() {
        return paceArray;
    }

    public void setPaceArray(String paceArray) {
        this.paceArray = paceArray;
    }

    public String getFrequencyArray() {
        return frequencyArray;
    }

    public void setFrequencyArray(String frequencyArray) {
        this.frequencyArray = frequencyArray;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getWeek() {
        return week;
    }

    public void setWeek(int week) {
        this.week = week;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    /** The next free id: one more than the largest stored. */
    public int IncrementaID() {
        // Starting from 0 means an empty table gives 1 and ids of zero or below never lower the
        // result; stored ids 2, 5 and 9 give 10.
        int max = 0;
        // queryAll uses this object only to pick the SportBean class, so any instance, stored or
        // not, gets the same answer. The id stays free only until a record holding it is stored.
        for (SportBean item : com.vicpin.krealmextensions.RealmExtensionsKt.queryAll(this)) max = Math.max(max, item.id);
        return max + 1;
    }

    @Override
    public String toString() {
        return "SportBean{id=" + id + ", date=" + date + ", macAddress=" + macAddress + ", sportTime=" + sportTime + ", step=" + step + ", distance=" + distance + ", calories=" + calories + ", model=" + model + ", maxHeart=" + maxHeart + ", minHeart=" + minHeart + ", avgHeart=" + avgHeart + ", maxFrequency=" + maxFrequency + ", minFrequency=" + minFrequency + ", avgFrequency=" + avgFrequency + ", maxPace=" + maxPace + ", minPace=" + minPace + ", avgPace=" + avgPace + ", heartArray=" + heartArray + ", paceArray=" + paceArray + ", frequencyArray=" + frequencyArray + ", year=" + year + ", month=" + month + ", day=" + day + ", week=" + week + ", deviceType=" + deviceType + "}";
    }
}
