package i.a.a;

import java.io.Serializable;
import java.util.Date;

/**
 * Serializable with no declared serialVersionUID, so the stream version follows the class shape.
 * Adding or removing fields breaks reading back older serialized records. Equality is Object
 * identity.
 */
public class WorkoutRecord implements Serializable {

    private Long id;
    private String mid;
    private String bleMac; // 设备的MAC地址
    private Integer upload; // 数据上传状态
    /**
     * The date string and dateYear/dateMonth/dateDay are set independently. Nothing here derives
     * one from the other.
     */
    private String date; // 记录日期
    private Integer dateYear; // 日期 的年
    private Integer dateMonth; // 日期 的月
    private Integer dateDay; // 日期 的日
    private Integer mode; // 锻炼模式
    private String pictureFilePath; // 图片路径
    /**
     * Date is mutable and stored by reference. The setters keep the caller's object and the
     * getters hand back the same object, so changing it outside changes this record. Nothing
     * checks that endTime follows startTime.
     */
    private Date startTime; // 开始时间
    private Date endTime; // 结束时间
    private Integer step; // 步数
    private Float distance; // 距离
    private Float calories; // 消耗
    private Integer climb; // 爬升
    private Integer swingArm; // 摆臂
    private Integer lapRecording; // 分段记录
    private Integer poolLength; // 池长
    private String reserve0; // 预留字段0
    private String reserve1; // 预留字段1

    public WorkoutRecord() {
    }

    public void setDateMonth(Integer month) {
        dateMonth = month;
    }

    public void setDateYear(Integer year) {
        dateYear = year;
    }

    public void setDistance(Float distance) {
        this.distance = distance;
    }

    public void setEndTime(Date end) {
        endTime = end;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLapRecording(Integer laps) {
        lapRecording = laps;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public void setMode(Integer mode) {
        this.mode = mode;
    }

    public void setPictureFilePath(String url) {
        pictureFilePath = url;
    }

    public void setPoolLength(Integer length) {
        poolLength = length;
    }

    public void setReserve0(String reserve) {
        reserve0 = reserve;
    }

    public void setReserve1(String reserve) {
        reserve1 = reserve;
    }

    public void setStartTime(Date start) {
        startTime = start;
    }

    public void setStep(Integer step) {
        this.step = step;
    }

    public void setSwingArm(Integer arm) {
        swingArm = arm;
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

    public Integer getClimb() {
        return climb;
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

    public Integer getDateYear() {
        return dateYear;
    }

    public Float getDistance() {
        return distance;
    }

    public Date getEndTime() {
        return endTime;
    }

    public Long getId() {
        return id;
    }

    public Integer getLapRecording() {
        return lapRecording;
    }

    public String getMid() {
        return mid;
    }

    public Integer getMode() {
        return mode;
    }

    public String getPictureFilePath() {
        return pictureFilePath;
    }

    public Integer getPoolLength() {
        return poolLength;
    }

    public String getReserve0() {
        return reserve0;
    }

    public String getReserve1() {
        return reserve1;
    }

    public Date getStartTime() {
        return startTime;
    }

    public Integer getStep() {
        return step;
    }

    public Integer getSwingArm() {
        return swingArm;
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

    public void setClimb(Integer climb) {
        this.climb = climb;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDateDay(Integer day) {
        dateDay = day;
    }

    /**
     * Arguments follow field order. startTime and endTime are adjacent Dates, and distance and
     * calories adjacent Floats. Swapping either pair still compiles.
     */
    public WorkoutRecord(Long id, String mid, String bleMac, Integer upload, String date, Integer dateYear,
                         Integer dateMonth, Integer dateDay, Integer mode, String pictureFilePath, Date startTime, Date endTime,
                         Integer step, Float distance, Float calories, Integer climb, Integer swingArm, Integer lapRecording,
                         Integer poolLength, String reserve0, String reserve1) {
        this.id = id;
        this.mid = mid;
        this.bleMac = bleMac;
        this.upload = upload;
        this.date = date;
        this.dateYear = dateYear;
        this.dateMonth = dateMonth;
        this.dateDay = dateDay;
        this.mode = mode;
        this.pictureFilePath = pictureFilePath;
        this.startTime = startTime;
        this.endTime = endTime;
        this.step = step;
        this.distance = distance;
        this.calories = calories;
        this.climb = climb;
        this.swingArm = swingArm;
        this.lapRecording = lapRecording;
        this.poolLength = poolLength;
        this.reserve0 = reserve0;
        this.reserve1 = reserve1;
    }
}
