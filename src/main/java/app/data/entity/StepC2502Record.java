/*
 * Plain mutable holder for one old step row. It keeps the device bleMac, the date split into year,
 * month, day, week and hour, then the step, distance and calories values and the subsection flag,
 * all passed through getters and setters unchanged.
 */
package app.data.entity;

/**
 * Row of the old greenDAO table "STEPS_C" (StepsCDao), read when old data is migrated.
 * Holds only the columns the app reads.
 */
public class StepC2502Record {

    /**
     * Each field is boxed and may be null. Unboxing an empty column into int, float or boolean
     * throws NullPointerException.
     */
    private Long id;
    private String bleMac;
    private Integer dateYear;
    private Integer dateMonth;
    private Integer dateDay;
    private Integer dateWeek;
    private Integer dateHour;
    /**
     * Named step here, and the next Float is calories, while Step2503Record and ZhEcgStepRecord
     * use steps and calorie. Code that maps several of these tables must call getStep and
     * getCalories for this one.
     */
    private Integer step;
    private Float distance;
    private Float calories;
    private Boolean subsection;

    /**
     * All fields stay null until set.
     */
    public StepC2502Record() {
    }

    /**
     * Six Integer parameters sit side by side, from dateYear to step. The compiler cannot catch
     * two of them passed in the wrong order.
     */
    public StepC2502Record(Long id, String bleMac, Integer dateYear, Integer dateMonth, Integer dateDay, Integer dateWeek, Integer dateHour, Integer step, Float distance, Float calories, Boolean subsection) {
        this.id = id;
        this.bleMac = bleMac;
        this.dateYear = dateYear;
        this.dateMonth = dateMonth;
        this.dateDay = dateDay;
        this.dateWeek = dateWeek;
        this.dateHour = dateHour;
        this.step = step;
        this.distance = distance;
        this.calories = calories;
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

    public Integer getStep() {
        return step;
    }

    public void setStep(Integer step) {
        this.step = step;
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

    /**
     * A null subsection is distinct from false and must be handled before it is used as a
     * primitive.
     */
    public Boolean getSubsection() {
        return subsection;
    }

    public void setSubsection(Boolean subsection) {
        this.subsection = subsection;
    }
}
