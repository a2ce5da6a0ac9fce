/*
 * Mutable holder for one sport session row that keeps the time twice: as a dateTime string and as
 * separate year, month and day integers. Alongside these it holds mode, duration, distance,
 * calories and heart rate. The constructor or setters write the values and getters return them
 * unchanged; no method keeps the string and the integer parts consistent.
 */
package app.data.entity;

/**
 * Row of the old greenDAO table "FIT_CLOUD_SPORT" (FitCloudSportDao), read when old data is migrated.
 * Holds only the columns the app reads.
 */
public class FitCloudSportRecord {

    private Long id;
    private String bleMac;
    /**
     * Stored as raw text with no parsing, so its format is whatever the caller put in.
     */
    private String dateTime;
    private Integer dateYear;
    private Integer dateMonth;
    private Integer dateDay;
    /**
     * Kept as a bare Integer code; this class gives it no meaning or allowed range.
     */
    private Integer mode;
    private Integer sportTime;
    /**
     * A Float holds about seven significant digits, so a large distance or calories value may lose
     * precision in its low digits.
     */
    private Float distance;
    private Float calories;
    private Integer heartRate;

    public FitCloudSportRecord() {
    }

    /**
     * Takes eleven positional parameters, including two adjacent Float values. Passing calories
     * before distance compiles and swaps them silently.
     */
    public FitCloudSportRecord(Long id, String bleMac, String dateTime, Integer dateYear, Integer dateMonth, Integer dateDay, Integer mode, Integer sportTime, Float distance, Float calories, Integer heartRate) {
        this.id = id;
        this.bleMac = bleMac;
        this.dateTime = dateTime;
        this.dateYear = dateYear;
        this.dateMonth = dateMonth;
        this.dateDay = dateDay;
        this.mode = mode;
        this.sportTime = sportTime;
        this.distance = distance;
        this.calories = calories;
        this.heartRate = heartRate;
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

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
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

    public Integer getMode() {
        return mode;
    }

    public void setMode(Integer mode) {
        this.mode = mode;
    }

    public Integer getSportTime() {
        return sportTime;
    }

    public void setSportTime(Integer sportTime) {
        this.sportTime = sportTime;
    }

    public Float getDistance() {
        return distance;
    }

    public void setDistance(Float distance) {
        this.distance = distance;
    }

    public Float getCalories() {
        return calories;
    }

    public void setCalories(Float calories) {
        this.calories = calories;
    }

    public Integer getHeartRate() {
        return heartRate;
    }

    public void setHeartRate(Integer heartRate) {
        this.heartRate = heartRate;
    }
}
