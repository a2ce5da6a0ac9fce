/*
 * Mutable holder for one sleep row with no device address. It keeps its start moment as separate
 * year, month, day, hour and minute integers plus a subsection flag. Values pass in through the
 * constructor or setters and out through getters unchanged.
 */
package app.data.entity;

/**
 * Row of the old greenDAO table "FIT_CLOUD_SLEEP" (FitCloudSleepDao), read when old data is migrated.
 * Holds only the columns the app reads.
 */
public class FitCloudSleepRecord {

    private Long id;
    private Integer dateYear;
    private Integer dateMonth;
    private Integer dateDay;
    private Integer dateHour;
    /**
     * Minute is the finest time part here, and unlike the heart-rate and step rows there is no
     * week field.
     */
    private Integer dateMin;
    private Boolean subsection;

    public FitCloudSleepRecord() {
    }

    /**
     * Five Integer date parameters in a row mean order mistakes compile. For example, passing (id,
     * year, month, day, 30, 15, flag) stores hour 30 and minute 15, with no range check.
     */
    public FitCloudSleepRecord(Long id, Integer dateYear, Integer dateMonth, Integer dateDay, Integer dateHour, Integer dateMin, Boolean subsection) {
        this.id = id;
        this.dateYear = dateYear;
        this.dateMonth = dateMonth;
        this.dateDay = dateDay;
        this.dateHour = dateHour;
        this.dateMin = dateMin;
        this.subsection = subsection;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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

    public Boolean getSubsection() {
        return subsection;
    }

    public void setSubsection(Boolean subsection) {
        this.subsection = subsection;
    }
}
