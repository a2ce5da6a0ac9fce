/*
 * Mutable holder for one sport session row that holds the date both as dateyear, datemonth and
 * dateday integers and as a datetime string. It also holds sportType, time, step, distance and
 * calorie. Values enter through the constructor or setters and leave through getters unchanged;
 * nothing keeps the string and the integer parts in step.
 */
package app.data.entity;

/**
 * Row of the old greenDAO table "SPORT2503" (Sport2503Dao), read when old data is migrated.
 * Holds only the columns the app reads.
 */
public class Sport2503Record {

    private Long id;
    private String bleMac;
    /**
     * The lowercase names carry into the accessors getDateyear, getDatemonth, getDateday and
     * getDatetime. Calls written against the camel-case getters of the FitCloud sport row won't
     * compile here.
     */
    private Integer dateyear;
    private Integer datemonth;
    private Integer dateday;
    private String datetime;
    private Integer sportType;
    /**
     * A bare Integer with no unit fixed by this class; it is named time here, against sportTime on
     * the FitCloud sport row.
     */
    private Integer time;
    private Integer step;
    private Float distance;
    private Float calorie;

    public Sport2503Record() {
    }

    /**
     * Takes eleven positional arguments. The adjacent Float pair goes distance then calorie, so
     * (…, 2.5f, 180f) stores distance 2.5 and calorie 180, and giving them in the other order
     * swaps them silently.
     */
    public Sport2503Record(Long id, String bleMac, Integer dateyear, Integer datemonth, Integer dateday, String datetime, Integer sportType, Integer time, Integer step, Float distance, Float calorie) {
        this.id = id;
        this.bleMac = bleMac;
        this.dateyear = dateyear;
        this.datemonth = datemonth;
        this.dateday = dateday;
        this.datetime = datetime;
        this.sportType = sportType;
        this.time = time;
        this.step = step;
        this.distance = distance;
        this.calorie = calorie;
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

    public Integer getDateyear() {
        return dateyear;
    }

    public void setDateyear(Integer dateyear) {
        this.dateyear = dateyear;
    }

    public Integer getDatemonth() {
        return datemonth;
    }

    public void setDatemonth(Integer datemonth) {
        this.datemonth = datemonth;
    }

    public Integer getDateday() {
        return dateday;
    }

    public void setDateday(Integer dateday) {
        this.dateday = dateday;
    }

    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public Integer getSportType() {
        return sportType;
    }

    public void setSportType(Integer sportType) {
        this.sportType = sportType;
    }

    public Integer getTime() {
        return time;
    }

    public void setTime(Integer time) {
        this.time = time;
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

    public Float getCalorie() {
        return calorie;
    }

    public void setCalorie(Float calorie) {
        this.calorie = calorie;
    }
}
