/*
 * Stores one sleep record for a device MAC address as a Realm record without a primary key, so
 * Realm does not stop duplicates. Its time is kept twice: once as a Date and once as separate
 * calendar ints that can be matched directly in equality queries. The remaining ints hold
 * sleep-stage amounts and a mode code, and the writer decides their units and values.
 */
package com.dradanor.orunningplus.bean;

import io.realm.RealmObject;
import java.util.Date;

/** Realm entity SleepBean (stored through the io.realm stand-in). */
public class SleepBean extends RealmObject {
    private String macAddress;
    /**
     * Nothing here keeps this Date and the calendar ints below in step. Each setter changes only
     * its own field, so a writer must set both.
     */
    private Date date;
    /**
     * Read through isSubsection, not getSubsection, following the JavaBeans rule for boolean
     * getters.
     */
    private boolean subsection;
    private int year;
    private int month;
    private int week;
    private int day;
    private int hour;
    private int minute;
    private int sleepMode;
    private int deepSleep;
    private int lightSleep;
    private int awakeTime;
    private int subTime;

    /**
     * Realm needs this public no-argument constructor to create managed instances; it leaves the
     * object fields null and the primitives at zero or false.
     */
    public SleepBean() {
    }

    /**
     * Takes all fourteen values in field order. Several neighbours share a type, so swapping
     * deepSleep and lightSleep, for example, still compiles.
     */
    public SleepBean(String macAddress, Date date, boolean subsection, int year, int month, int week, int day, int hour, int minute, int sleepMode, int deepSleep, int lightSleep, int awakeTime, int subTime) {
        this.macAddress = macAddress;
        this.date = date;
        this.subsection = subsection;
        this.year = year;
        this.month = month;
        this.week = week;
        this.day = day;
        this.hour = hour;
        this.minute = minute;
        this.sleepMode = sleepMode;
        this.deepSleep = deepSleep;
        this.lightSleep = lightSleep;
        this.awakeTime = awakeTime;
        this.subTime = subTime;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public boolean isSubsection() {
        return subsection;
    }

    public void setSubsection(boolean subsection) {
        this.subsection = subsection;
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

    public int getWeek() {
        return week;
    }

    public void setWeek(int week) {
        this.week = week;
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

    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public int getSleepMode() {
        return sleepMode;
    }

    public void setSleepMode(int sleepMode) {
        this.sleepMode = sleepMode;
    }

    public int getDeepSleep() {
        return deepSleep;
    }

    public void setDeepSleep(int deepSleep) {
        this.deepSleep = deepSleep;
    }

    public int getLightSleep() {
        return lightSleep;
    }

    public void setLightSleep(int lightSleep) {
        this.lightSleep = lightSleep;
    }

    public int getAwakeTime() {
        return awakeTime;
    }

    public void setAwakeTime(int awakeTime) {
        this.awakeTime = awakeTime;
    }

    public int getSubTime() {
        return subTime;
    }

    public void setSubTime(int subTime) {
        this.subTime = subTime;
    }

    @Override
    public String toString() {
        return "SleepBean{macAddress=" + macAddress + ", date=" + date + ", subsection=" + subsection + ", year=" + year + ", month=" + month + ", week=" + week + ", day=" + day + ", hour=" + hour + ", minute=" + minute + ", sleepMode=" + sleepMode + ", deepSleep=" + deepSleep + ", lightSleep=" + lightSleep + ", awakeTime=" + awakeTime + ", subTime=" + subTime + "}";
    }
}
