/*
 * Carries one sleep row as plain fields. Its time is split into separate year, month, day, week,
 * hour and minute integers, followed by the light, deep, sober and sleepMode values and a
 * subsection flag. The constructor fills every column at once, the accessors read or replace one
 * each, and nothing is checked or converted. All fields are boxed, so any may be null.
 */
package app.data.entity;

/**
 * Row of the old greenDAO table "BLESLEEP" (BLESleepDao), read when old data is migrated.
 * Holds only the columns the app reads.
 */
public class BleSleepRecord {

    private Long id;
    private String bleMac;
    private Integer dateYear;
    private Integer dateMonth;
    private Integer dateDay;
    private Integer dateWeek;
    private Integer dateHour;
    /**
     * dateMin gives this row minute resolution, one step finer than the heart-rate and step rows,
     * which stop at dateHour.
     */
    private Integer dateMin;
    /**
     * light, deep and sober are stored exactly as given, with no unit or range imposed here.
     */
    private Integer light;
    private Integer deep;
    private Integer sober;
    private Integer sleepMode;
    private Boolean subsection;

    public BleSleepRecord() {
    }

    /**
     * Takes ten Integer parameters in a row, from dateYear to sleepMode, and stores them by
     * position. A swapped pair compiles and lands in the wrong fields without any error.
     */
    public BleSleepRecord(Long id, String bleMac, Integer dateYear, Integer dateMonth, Integer dateDay, Integer dateWeek, Integer dateHour, Integer dateMin, Integer light, Integer deep, Integer sober, Integer sleepMode, Boolean subsection) {
        this.id = id;
        this.bleMac = bleMac;
        this.dateYear = dateYear;
        this.dateMonth = dateMonth;
        this.dateDay = dateDay;
        this.dateWeek = dateWeek;
        this.dateHour = dateHour;
        this.dateMin = dateMin;
        this.light = light;
        this.deep = deep;
        this.sober = sober;
        this.sleepMode = sleepMode;
        this.subsection = subsection;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getBleMac() {
        return bleMac;
    }

    public void setBleMac(String bleMac) {
        this.bleMac = bleMac;
    }

    public Integer getDateYear() {
        return dateYear;
    }

    public void setDateYear(Integer dateYear) {
        this.dateYear = dateYear;
    }

    public Integer getDateMonth() {
        return dateMonth;
    }

    public void setDateMonth(Integer dateMonth) {
        this.dateMonth = dateMonth;
    }

    public Integer getDateDay() {
        return dateDay;
    }

    public void setDateDay(Integer dateDay) {
        this.dateDay = dateDay;
    }

    public Integer getDateWeek() {
        return dateWeek;
    }

    public void setDateWeek(Integer dateWeek) {
        this.dateWeek = dateWeek;
    }

    public Integer getDateHour() {
        return dateHour;
    }

    public void setDateHour(Integer dateHour) {
        this.dateHour = dateHour;
    }

    public Integer getDateMin() {
        return dateMin;
    }

    public void setDateMin(Integer dateMin) {
        this.dateMin = dateMin;
    }

    public Integer getLight() {
        return light;
    }

    public void setLight(Integer light) {
        this.light = light;
    }

    public Integer getDeep() {
        return deep;
    }

    public void setDeep(Integer deep) {
        this.deep = deep;
    }

    public Integer getSober() {
        return sober;
    }

    public void setSober(Integer sober) {
        this.sober = sober;
    }

    public Integer getSleepMode() {
        return sleepMode;
    }

    public void setSleepMode(Integer sleepMode) {
        this.sleepMode = sleepMode;
    }

    /**
     * Returns the boxed value as stored; unboxing it to boolean throws NullPointerException when
     * the row holds null.
     */
    public Boolean getSubsection() {
        return subsection;
    }

    public void setSubsection(Boolean subsection) {
        this.subsection = subsection;
    }
}
