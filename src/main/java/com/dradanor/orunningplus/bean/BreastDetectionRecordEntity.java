/*
 * Stores one record keyed by a long id: an isOpen flag, a monthlyReminder number, and a time given
 * as year, month, day, hour and minute. It extends RealmObject and has no constructor with
 * arguments, so it is filled only through its setters.
 */
package com.dradanor.orunningplus.bean;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/** Realm entity BreastDetectionRecordEntity (stored through the io.realm stand-in). */
public class BreastDetectionRecordEntity extends RealmObject {
    /**
     * As the primary key, id must differ between records; each new object starts at 0, so two
     * records saved without setting id share the key 0.
     */
    @PrimaryKey
    private long id;
    private boolean isOpen;
    private int monthlyReminder;
    private int year;
    private int month;
    private int day;
    private int hour;
    private int minute;

    public BreastDetectionRecordEntity() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * The boolean isOpen is read through isOpen() and written through setOpen().
     */
    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean isOpen) {
        this.isOpen = isOpen;
    }

    public int getMonthlyReminder() {
        return monthlyReminder;
    }

    public void setMonthlyReminder(int monthlyReminder) {
        this.monthlyReminder = monthlyReminder;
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

    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    @Override
    public String toString() {
        return "BreastDetectionRecordEntity{id=" + id + ", isOpen=" + isOpen + ", monthlyReminder=" + monthlyReminder + ", year=" + year + ", month=" + month + ", day=" + day + ", hour=" + hour + ", minute=" + minute + "}";
    }
}
