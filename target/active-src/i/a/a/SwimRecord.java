package i.a.a;

import java.io.Serializable;

/**
 * Unlike the other records here, this class has no id or mid field. Serializable with no declared
 * serialVersionUID, so changing the field set breaks reading back older serialized instances.
 * Equality is Object identity.
 */
public class SwimRecord implements Serializable {

    private String bleMac; // 设备的MAC地址
    private String date; // 运动日期
    private String dateTime; // 具体时间
    private Integer swimType; // 游泳类型
    /**
     * swimYear through swimSecond are stored apart from date and dateTime. No setter updates the
     * others, so the two forms can disagree unless the caller sets both.
     */
    private Integer swimYear; // 年
    private Integer swimMonth; // 月
    private Integer swimDay; // 日
    private Integer swimHour; // 时
    private Integer swimMinute; // 分
    private Integer swimSecond; // 秒
    private Integer swimTime; // 运动时间
    private Integer swimCalorie; // 卡路里数
    private Integer swimLength; // 长度
    private Integer swimNumber;
    private Integer swimSwolf; // swolf值
    private Integer swimMaxPace; // 最大配速
    private Integer swimAvgPace; // 平均配速
    private Integer swimMinPace; // 最小配速
    private Integer swimPosture; // 泳姿
    /**
     * Held as a single string. Nothing in this class parses it, checks its format, or keeps it
     * consistent with swimPosture.
     */
    private String swimPostureList; // 泳姿列表
    /**
     * Held as a single string with no parsing or checks here. Nothing ties it to swimNumber.
     */
    private String swimNumberList;
    private String reserve0; // 预留字段0
    private String reserve1; // 预留字段1

    public SwimRecord() {
    }

    public void setReserve0(String reserve0) {
        this.reserve0 = reserve0;
    }

    public void setReserve1(String reserve1) {
        this.reserve1 = reserve1;
    }

    public void setSwimAvgPace(Integer swimAvgPace) {
        this.swimAvgPace = swimAvgPace;
    }

    public void setSwimCalorie(Integer swimCalorie) {
        this.swimCalorie = swimCalorie;
    }

    public void setSwimDay(Integer swimDay) {
        this.swimDay = swimDay;
    }

    public void setSwimHour(Integer swimHour) {
        this.swimHour = swimHour;
    }

    public void setSwimLength(Integer swimLength) {
        this.swimLength = swimLength;
    }

    public void setSwimMaxPace(Integer swimMaxPace) {
        this.swimMaxPace = swimMaxPace;
    }

    public void setSwimMinPace(Integer swimMinPace) {
        this.swimMinPace = swimMinPace;
    }

    public void setSwimMinute(Integer swimMinute) {
        this.swimMinute = swimMinute;
    }

    public void setSwimMonth(Integer swimMonth) {
        this.swimMonth = swimMonth;
    }

    public void setSwimNumber(Integer swimNumber) {
        this.swimNumber = swimNumber;
    }

    public void setSwimNumberList(String swimNumberList) {
        this.swimNumberList = swimNumberList;
    }

    public void setSwimPosture(Integer swimPosture) {
        this.swimPosture = swimPosture;
    }

    public void setSwimPostureList(String swimPostureList) {
        this.swimPostureList = swimPostureList;
    }

    public void setSwimSecond(Integer swimSecond) {
        this.swimSecond = swimSecond;
    }

    public void setSwimSwolf(Integer swimSwolf) {
        this.swimSwolf = swimSwolf;
    }

    public void setSwimTime(Integer swimTime) {
        this.swimTime = swimTime;
    }

    public void setSwimType(Integer swimType) {
        this.swimType = swimType;
    }

    public void setSwimYear(Integer swimYear) {
        this.swimYear = swimYear;
    }

    public String getBleMac() {
        return bleMac;
    }

    public String getDate() {
        return date;
    }

    public String getDateTime() {
        return dateTime;
    }

    public String getReserve0() {
        return reserve0;
    }

    public String getReserve1() {
        return reserve1;
    }

    public Integer getSwimAvgPace() {
        return swimAvgPace;
    }

    public Integer getSwimCalorie() {
        return swimCalorie;
    }

    public Integer getSwimDay() {
        return swimDay;
    }

    public Integer getSwimHour() {
        return swimHour;
    }

    public Integer getSwimLength() {
        return swimLength;
    }

    public Integer getSwimMaxPace() {
        return swimMaxPace;
    }

    public Integer getSwimMinPace() {
        return swimMinPace;
    }

    public Integer getSwimMinute() {
        return swimMinute;
    }

    public Integer getSwimMonth() {
        return swimMonth;
    }

    public Integer getSwimNumber() {
        return swimNumber;
    }

    public String getSwimNumberList() {
        return swimNumberList;
    }

    public Integer getSwimPosture() {
        return swimPosture;
    }

    public String getSwimPostureList() {
        return swimPostureList;
    }

    public Integer getSwimSecond() {
        return swimSecond;
    }

    public Integer getSwimSwolf() {
        return swimSwolf;
    }

    public Integer getSwimTime() {
        return swimTime;
    }

    public Integer getSwimType() {
        return swimType;
    }

    public Integer getSwimYear() {
        return swimYear;
    }

    public void setBleMac(String mac) {
        bleMac = mac;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * Writes dateTime; this class has no separate time field.
     */
    public void setDateTime(String time) {
        dateTime = time;
    }

    /**
     * Arguments follow field order. The 23 parameters include long runs of Integer and four
     * trailing Strings. Swapping swimPostureList with swimNumberList, or either with a reserve
     * field, still compiles, so callers must match this order.
     */
    public SwimRecord(String bleMac, String date, String dateTime, Integer swimType, Integer swimYear, Integer swimMonth,
                      Integer swimDay, Integer swimHour, Integer swimMinute, Integer swimSecond, Integer swimTime,
                      Integer swimCalorie, Integer swimLength, Integer swimNumber, Integer swimSwolf, Integer swimMaxPace,
                      Integer swimAvgPace, Integer swimMinPace, Integer swimPosture, String swimPostureList,
                      String swimNumberList, String reserve0, String reserve1) {
        this.bleMac = bleMac;
        this.date = date;
        this.dateTime = dateTime;
        this.swimType = swimType;
        this.swimYear = swimYear;
        this.swimMonth = swimMonth;
        this.swimDay = swimDay;
        this.swimHour = swimHour;
        this.swimMinute = swimMinute;
        this.swimSecond = swimSecond;
        this.swimTime = swimTime;
        this.swimCalorie = swimCalorie;
        this.swimLength = swimLength;
        this.swimNumber = swimNumber;
        this.swimSwolf = swimSwolf;
        this.swimMaxPace = swimMaxPace;
        this.swimAvgPace = swimAvgPace;
        this.swimMinPace = swimMinPace;
        this.swimPosture = swimPosture;
        this.swimPostureList = swimPostureList;
        this.swimNumberList = swimNumberList;
        this.reserve0 = reserve0;
        this.reserve1 = reserve1;
    }
}
