/*
 * Stores a step-count record for a device MAC address as a Realm record without a primary key. It
 * holds distance and calories as floats, a history flag, a Date and that date's calendar parts.
 * The two full constructors differ only in hour: the ten-argument one leaves it 0, so a record
 * built that way can't be told apart by hour alone from one made for midnight.
 */
package com.dradanor.orunningplus.bean;

import io.realm.RealmObject;
import java.util.Date;

/** Realm entity StepBean (stored through the io.realm stand-in). */
public class StepBean extends RealmObject {
    private String macAddress;
    private int step;
    private float distance;
    private float calorie;
    /**
     * Named isHistory, so the getter is isHistory() and the setter is setHistory(), not
     * setIsHistory(); Realm keeps the stored field under the name isHistory.
     */
    private boolean isHistory;
    /**
     * The Date and the calendar ints are written separately, and nothing keeps them in step.
     */
    private Date date;
    private int week;
    private int year;
    private int month;
    private int day;
    private int hour;

    /**
     * Realm creates managed instances through this public no-argument constructor; it leaves
     * counts and calendar parts at 0, the flag false and both object fields null.
     */
    public StepBean() {
    }

    public StepBean(String macAddress, int step, float distance, float calorie, boolean isHistory, Date date, int week, int year, int month, int day) {
        this.macAddress = macAddress;
        this.step = step;
        this.distance = distance;
        this.calorie = calorie;
        this.isHistory = isHistory;
        this.date = date;
        this.week = week;
        this.year = year;
        this.month = month;
        this.day = day;
    }

    /**
     * Same order as the ten-argument form with hour appended last, so a call passing eleven values
     * fills every field.
     */
    public StepBean(String macAddress, int step, float distance, float calorie, boolean isHistory, Date date, int week, int year, int month, int day, int hour) {
        this.macAddress = macAddress;
        this.step = step;
        this.distance = distance;
        this.calorie = calorie;
        this.isHistory = isHistory;
        this.date = date;
        this.week = week;
        this.year = year;
        this.month = month;
        this.day = day;
        this.hour = hour;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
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

    public float getCalorie() {
        return calorie;
    }

    public void setCalorie(float calorie) {
        this.calorie = calorie;
    }

    public boolean isHistory() {
        return isHistory;
    }

    public void setHistory(boolean isHistory) {
        this.isHistory = isHistory;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public int getWeek() {
        return week;
    }

    public void setWeek(int week) {
        this.week = week;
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

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    @Override
    public String toString() {
        return "StepBean{macAddress=" + macAddress + ", step=" + step + ", distance=" + distance + ", calorie=" + calorie + ", isHistory=" + isHistory + ", date=" + date + ", week=" + week + ", year=" + year + ", month=" + month + ", day=" + day + ", hour=" + hour + "}";
    }
}
