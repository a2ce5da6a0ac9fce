/*
 * Keeps the settings of a cycle tracker and of a pregnancy mode as one Realm row. The cycle group
 * has on/off and watch-reminder flags, the last period's start date, lengths with defaults, and a
 * reminder end time kept both as a string and as hour and minute. The pregnancy fields mirror that
 * group under a pregnancy prefix and add a due date and its reminders. There is no primary key, so
 * nothing here keeps the store to a single row, and readers must choose which row applies, for
 * example by name.
 */
package com.dradanor.orunningplus.bean;

import io.realm.RealmObject;
import java.util.Date;

/** Realm entity MenstruationBean (stored through the io.realm stand-in). */
public class MenstruationBean extends RealmObject {
    /**
     * A free string, not a key, so two rows may share one name.
     */
    private String name;
    private boolean watchRemind;
    /**
     * Read by isOpen() and written by setOpen(), while the pregnancy counterpart uses
     * isPregnancyIsOpen() and setPregnancyIsOpen().
     */
    private boolean isOpen;
    /** Days a period lasts (5 until set). */
    private int period = 5;
    /**
     * A Date reference that stays null on a new row, so any code reading it must handle null
     * before using it.
     */
    private Date lastTimeMenstruation;
    /** Days from one period's first day to the next one's (28 until set). */
    private int periodMenstruation = 28;
    /** Days before the period that the start reminder comes (1 until set). */
    private int startreminder = 1;
    /**
     * The end time is kept twice, as this string and as endHour and endMinute. The setters are
     * independent, so the writer must update both forms together, or readers of one form will see
     * a stale value.
     */
    private String endTime;
    private int endHour;
    private int endMinute;
    /**
     * This group is separate from the cycle fields above. Setting one group never changes the
     * other, and this date also starts as null.
     */
    private Date pregnancyLastTimeMenstruation;
    private boolean pregnancyWatchRemind;
    private boolean pregnancyIsOpen;
    private Date pregnancyDueDate;
    /**
     * Unlike period, periodMenstruation and startreminder, this int has no initializer, so it
     * starts at 0.
     */
    private int pregnancyDueDateReminder;
    /**
     * This reminder is a Date, while pregnancyDueDateReminder is an int, so the two reminder
     * settings are stored and read in different forms.
     */
    private Date pregnancyReminder;
    /**
     * Like endTime, the pregnancy end time is kept both as a string and as hour and minute ints,
     * which only agree if written together.
     */
    private String pregnancyEndTime;
    private int pregnancyEndHour;
    private int pregnancyEndMinute;

    /**
     * Realm needs this no-argument constructor. The field initializers run with it, so a new row
     * starts with 5, 28 and 1 in its three initialized ints, and every other field starts at null,
     * false or 0.
     */
    public MenstruationBean() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isWatchRemind() {
        return watchRemind;
    }

    public void setWatchRemind(boolean watchRemind) {
        this.watchRemind = watchRemind;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean isOpen) {
        this.isOpen = isOpen;
    }

    public int getPeriod() {
        return period;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    public Date getLastTimeMenstruation() {
        return lastTimeMenstruation;
    }

    public void setLastTimeMenstruation(Date lastTimeMenstruation) {
        this.lastTimeMenstruation = lastTimeMenstruation;
    }

    public int getPeriodMenstruation() {
        return periodMenstruation;
    }

    public void setPeriodMenstruation(int periodMenstruation) {
        this.periodMenstruation = periodMenstruation;
    }

    public int getStartreminder() {
        return startreminder;
    }

    public void setStartreminder(int startreminder) {
        this.startreminder = startreminder;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getEndHour() {
        return endHour;
    }

    public void setEndHour(int endHour) {
        this.endHour = endHour;
    }

    public int getEndMinute() {
        return endMinute;
    }

    public void setEndMinute(int endMinute) {
        this.endMinute = endMinute;
    }

    public Date getPregnancyLastTimeMenstruation() {
        return pregnancyLastTimeMenstruation;
    }

    public void setPregnancyLastTimeMenstruation(Date pregnancyLastTimeMenstruation) {
        this.pregnancyLastTimeMenstruation = pregnancyLastTimeMenstruation;
    }

    public boolean isPregnancyWatchRemind() {
        return pregnancyWatchRemind;
    }

    public void setPregnancyWatchRemind(boolean pregnancyWatchRemind) {
        this.pregnancyWatchRemind = pregnancyWatchRemind;
    }

    public boolean isPregnancyIsOpen() {
        return pregnancyIsOpen;
    }

    public void setPregnancyIsOpen(boolean pregnancyIsOpen) {
        this.pregnancyIsOpen = pregnancyIsOpen;
    }

    public Date getPregnancyDueDate() {
        return pregnancyDueDate;
    }

    public void setPregnancyDueDate(Date pregnancyDueDate) {
        this.pregnancyDueDate = pregnancyDueDate;
    }

    public int getPregnancyDueDateReminder() {
        return pregnancyDueDateReminder;
    }

    public void setPregnancyDueDateReminder(int pregnancyDueDateReminder) {
        this.pregnancyDueDateReminder = pregnancyDueDateReminder;
    }

    public Date getPregnancyReminder() {
        return pregnancyReminder;
    }

    public void setPregnancyReminder(Date pregnancyReminder) {
        this.pregnancyReminder = pregnancyReminder;
    }

    public String getPregnancyEndTime() {
        return pregnancyEndTime;
    }

    public void setPregnancyEndTime(String pregnancyEndTime) {
        this.pregnancyEndTime = pregnancyEndTime;
    }

    public int getPregnancyEndHour() {
        return pregnancyEndHour;
    }

    public void setPregnancyEndHour(int pregnancyEndHour) {
        this.pregnancyEndHour = pregnancyEndHour;
    }

    public int getPregnancyEndMinute() {
        return pregnancyEndMinute;
    }

    public void setPregnancyEndMinute(int pregnancyEndMinute) {
        this.pregnancyEndMinute = pregnancyEndMinute;
    }

    @Override
    public String toString() {
        // Dates print through Date.toString, which uses the JVM's default time zone, so the same
        // row can print differently on devices set to different zones.
        return "MenstruationBean{name=" + name + ", watchRemind=" + watchRemind + ", isOpen=" + isOpen + ", period=" + period + ", lastTimeMenstruation=" + lastTimeMenstruation + ", periodMenstruation=" + periodMenstruation + ", startreminder=" + startreminder + ", endTime=" + endTime + ", endHour=" + endHour + ", endMinute=" + endMinute + ", pregnancyLastTimeMenstruation=" + pregnancyLastTimeMenstruation + ", pregnancyWatchRemind=" + pregnancyWatchRemind + ", pregnancyIsOpen=" + pregnancyIsOpen + ", pregnancyDueDate=" + pregnancyDueDate + ", pregnancyDueDateReminder=" + pregnancyDueDateReminder + ", pregnancyReminder=" + pregnancyReminder + ", pregnancyEndTime=" + pregnancyEndTime + ", pregnancyEndHour=" + pregnancyEndHour + ", pregnancyEndMinute=" + pregnancyEndMinute + "}";
    }
}
