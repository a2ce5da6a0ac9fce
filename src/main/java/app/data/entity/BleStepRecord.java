/*
 * Carries one step row as plain fields. Its hour is split into separate year, month, day, week and
 * hour integers, followed by the step count, a Float distance, a Float calorie figure and a
 * history flag. The constructor fills every column at once and the accessors read or replace one
 * each with no checks. Every field is boxed, so any may be null.
 */
package app.data.entity;

/**
 * Row of the old greenDAO table "BLESTEPS" (BLEStepsDao), read when old data is migrated.
 * Holds only the columns the app reads.
 */
public class BleStepRecord {

    private Long id;
    private String bleMac;
    private Integer dateYear;
    private Integer dateMonth;
    private Integer dateDay;
    private Integer dateWeek;
    private Integer dateHour;
    private Integer steps;
    /**
     * Float, not float: a null here is kept rather than read as zero, so code that sums distances
     * must skip or default it.
     */
    private Float distance;
    private Float calorie;
    private Boolean history;

    public BleStepRecord() {
    }

    /**
     * The two Float parameters follow six Integers, and each argument goes to the field of the
     * same name in this order. A swap among same-typed arguments compiles unnoticed.
     */
    public BleStepRecord(Long id, String bleMac, Integer dateYear, Integer dateMonth, Integer dateDay, Integer dateWeek, Integer dateHour, Integer steps, Float distance, Float calorie, Boolean history) {
        this.id = id;
        this.bleMac = bleMac;
        this.dateYear = dateYear;
        this.dateMonth = dateMonth;
        this.dateDay = dateDay;
        this.dateWeek = dateWeek;
        this.dateHour = dateHour;
        this.steps = steps;
        this.distance = distance;
        this.calorie = calorie;
        this.history = history;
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

    /**
     * Returns the Integer as stored; auto-unboxing it to int throws when the row holds null.
     */
    public Integer getSteps() {
        return steps;
    }

    public void setSteps(Integer steps) {
        this.steps = steps;
    }

    public Float getDistance() {
        return distance;
    }

    public void setDistance(Float distance) {
        this.distance = distance;
    }

    public Float getCalorie() {
        return calorie;
    }

    public void setCalorie(Float calorie) {
        this.calorie = calorie;
    }

    public Boolean getHistory() {
        return history;
    }

    public void setHistory(Boolean history) {
        this.history = history;
    }
}
