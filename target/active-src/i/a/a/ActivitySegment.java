package i.a.a;

import java.io.Serializable;

/**
 * Serializable with no declared serialVersionUID, so changing the field set breaks reading back
 * older serialized segments. Equality is Object identity.
 */
public class ActivitySegment implements Serializable {

    private Long id;
    private String mid;
    private String bleMac; // 设备的MAC地址
    private Integer upload; // 数据上传状态
    /**
     * date, dateTime and dateYear/dateMonth/dateDay are set independently. Nothing here keeps them
     * consistent.
     */
    private String date; // 运动日期
    private String dateTime; // 具体时间
    private Integer dateYear; // 年
    private Integer dateMonth; // 月
    private Integer dateDay; // 日
    private Integer mode; // 模式
    /**
     * Start and end are stored as separate hour and minute fields. Nothing checks ranges, or that
     * the end falls after the start. A span crossing midnight is not flagged.
     */
    private Integer startHour; // 开始小时
    private Integer startMin; // 开始分钟
    private Integer endHour; // 结束小时
    private Integer endMin; // 结束分钟
    private Integer times;
    private Integer step; // 步数
    /**
     * distance and calories are Float while step is Integer. All are boxed and null until set, so
     * unboxing them unchecked throws.
     */
    private Float distance; // 距离
    private Float calories; // 消耗
    private String reserve0;
    private String reserve1;

    public ActivitySegment() {
    }

    public void setDateYear(Integer dateYear) {
        this.dateYear = dateYear;
    }

    public void setDistance(Float distance) {
        this.distance = distance;
    }

    public void setEndHour(Integer endHour) {
        this.endHour = endHour;
    }

    public void setEndMin(Integer endMin) {
        this.endMin = endMin;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public void setMode(Integer mode) {
        this.mode = mode;
    }

    public void setReserve0(String reserve0) {
        this.reserve0 = reserve0;
    }

    public void setReserve1(String reserve1) {
        this.reserve1 = reserve1;
    }

    public void setStartHour(Integer startHour) {
        this.startHour = startHour;
    }

    public void setStartMin(Integer startMin) {
        this.startMin = startMin;
    }

    public void setStep(Integer step) {
        this.step = step;
    }

    public void setTimes(Integer times) {
        this.times = times;
    }

    public void setUpload(Integer upload) {
        this.upload = upload;
    }

    public String getBleMac() {
        return bleMac;
    }

    public Float getCalories() {
        return calories;
    }

    public String getDate() {
        return date;
    }

    public Integer getDateDay() {
        return dateDay;
    }

    public Integer getDateMonth() {
        return dateMonth;
    }

    public String getDateTime() {
        return dateTime;
    }

    public Integer getDateYear() {
        return dateYear;
    }

    public Float getDistance() {
        return distance;
    }

    public Integer getEndHour() {
        return endHour;
    }

    public Integer getEndMin() {
        return endMin;
    }

    public Long getId() {
        return id;
    }

    public String getMid() {
        return mid;
    }

    public Integer getMode() {
        return mode;
    }

    public String getReserve0() {
        return reserve0;
    }

    public String getReserve1() {
        return reserve1;
    }

    public Integer getStartHour() {
        return startHour;
    }

    public Integer getStartMin() {
        return startMin;
    }

    public Integer getStep() {
        return step;
    }

    public Integer getTimes() {
        return times;
    }

    public Integer getUpload() {
        return upload;
    }

    public void setBleMac(String mac) {
        bleMac = mac;
    }

    public void setCalories(Float calories) {
        this.calories = calories;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDateDay(Integer day) {
        dateDay = day;
    }

    public void setDateMonth(Integer month) {
        dateMonth = month;
    }

    /**
     * Writes dateTime only.
     */
    public void setDateTime(String time) {
        dateTime = time;
    }

    /**
     * Arguments follow field order. Adjacent Integer arguments such as startHour and startMin can
     * be swapped without a compile error.
     */
    public ActivitySegment(Long id, String mid, String bleMac, Integer upload, String date, String dateTime,
                           Integer dateYear, Integer dateMonth, Integer dateDay, Integer mode, Integer startHour,
                           Integer startMin, Integer endHour, Integer endMin, Integer times, Integer step,
                           Float distance, Float calories, String reserve0, String reserve1) {
        this.id = id;
        this.mid = mid;
        this.bleMac = bleMac;
        this.upload = upload;
        this.date = date;
        this.dateTime = dateTime;
        this.dateYear = dateYear;
        this.dateMonth = dateMonth;
        this.dateDay = dateDay;
        this.mode = mode;
        this.startHour = startHour;
        this.startMin = startMin;
        this.endHour = endHour;
        this.endMin = endMin;
        this.times = times;
        this.step = step;
        this.distance = distance;
        this.calories = calories;
        this.reserve0 = reserve0;
        this.reserve1 = reserve1;
    }
}
