/*
 * Stores one calendar day as year, month and day numbers under a long primary key id; it extends
 * RealmObject and checks no ranges.
 */
package com.dradanor.orunningplus.bean;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/** Realm entity BreastHistoryTimeBean (stored through the io.realm stand-in). */
public class BreastHistoryTimeBean extends RealmObject {
    /**
     * Starts at 0 on each new object, so separate rows need separate ids set before saving.
     */
    @PrimaryKey
    private long id;
    private int year;
    /**
     * Whether month counts from 0 or from 1 is decided by the code that writes it.
     */
    private int month;
    private int day;

    public BreastHistoryTimeBean() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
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

    @Override
    public String toString() {
        return "BreastHistoryTimeBean{id=" + id + ", year=" + year + ", month=" + month + ", day=" + day + "}";
    }
}
