package i.a.a;

import java.io.Serializable;

/**
 * Serializable with no declared serialVersionUID, so the stream version is computed from the class
 * shape. Adding, removing or retyping a field stops records serialized before the change from
 * reading back. Equality is Object identity, so two records with the same values are distinct keys
 * in sets and maps.
 */
public class SportRecord implements Serializable {

    private Long id;
    private String mid;
    private String bleMac; // 设备的MAC地址
    private Integer upload; // 数据上传状态
    /**
     * Nothing keeps date, dateTime and the split year-to-second fields in agreement. Each setter
     * writes only its own field, so a caller changing one must update the others.
     */
    private String date; // 运动日期
    private String dateTime; // 具体时间
    private Integer dateYear; // 年
    private Integer dateMonth; // 月
    private Integer dateDay; // 日
    private Integer hour; // 小时
    private Integer minute; // 分钟
    private Integer second; // 秒
    private Integer mode; // 运动模式
    private Integer sportTime; // 运动时间
    private Integer sportDistance; // 运动距离
    private Integer sportCalorie; // 运动卡路里数
    private Integer sportStep; // 运动步数
    private Integer maxHeart; // 最高心率
    private Integer avgHeart; // 平均心率
    private Integer minHeart; // 最低心率
    private Integer maxFrequency; // 最高频率
    private Integer avgFrequency; // 平均频率
    private Integer minFrequency; // 最低频率
    private Integer maxPace; // 最大配速
    private Integer avgPace; // 平均配速
    private Integer minPace; // 最小配速
    private String pictureFilePath; // 图片路径
    private String reserve0; // 预留字段0

    /**
     * Leaves every field null, including id.
     */
    public SportRecord() {
    }

    /**
     * Returns the boxed value. It is null until set, and unboxing it into an int then throws
     * NullPointerException.
     */
    public Integer getSportTime() {
        return sportTime;
    }

    public Integer getUpload() {
        return upload;
    }

    public void setAvgFrequency(Integer number) {
        avgFrequency = number;
    }

    public void setAvgHeart(Integer number) {
        avgHeart = number;
    }

    public void setAvgPace(Integer pace) {
        avgPace = pace;
    }

    public void setBleMac(String mac) {
        bleMac = mac;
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
     * Writes dateTime; there is no separate time field in this class.
     */
    public void setDateTime(String time) {
        dateTime = time;
    }

    public void setDateYear(Integer year) {
        dateYear = year;
    }

    public void setHour(Integer hour) {
        this.hour = hour;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMaxFrequency(Integer number) {
        maxFrequency = number;
    }

    public void setMaxHeart(Integer number) {
        maxHeart = number;
    }

    public void setMaxPace(Integer pace) {
        maxPace = pace;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public void setMinFrequency(Integer number) {
        minFrequency = number;
    }

    public void setMinHeart(Integer number) {
        minHeart = number;
    }

    public void setMinPace(Integer pace) {
        minPace = pace;
    }

    public void setMinute(Integer minute) {
        this.minute = minute;
    }

    public void setMode(Integer mode) {
        this.mode = mode;
    }

    public void setPictureFilePath(String url) {
        pictureFilePath = url;
    }

    public void setReserve0(String reserve) {
        reserve0 = reserve;
    }

    public void setSecond(Integer second) {
        this.second = second;
    }

    public void setSportCalorie(Integer calorie) {
        sportCalorie = calorie;
    }

    public Integer getAvgFrequency() {
        return avgFrequency;
    }

    public void setSportDistance(Integer distance) {
        sportDistance = distance;
    }

    public Integer getAvgHeart() {
        return avgHeart;
    }

    public void setSportStep(Integer step) {
        sportStep = step;
    }

    public Integer getAvgPace() {
        return avgPace;
    }

    public void setSportTime(Integer time) {
        sportTime = time;
    }

    public String getBleMac() {
        return bleMac;
    }

    /**
     * Stores any value, including null. No set of allowed upload states is checked here.
     */
    public void setUpload(Integer state) {
        upload = state;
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

    public Integer getHour() {
        return hour;
    }

    public Long getId() {
        return id;
    }

    public Integer getMaxFrequency() {
        return maxFrequency;
    }

    public Integer getMaxHeart() {
        return maxHeart;
    }

    public Integer getMaxPace() {
        return maxPace;
    }

    public String getMid() {
        return mid;
    }

    public Integer getMinFrequency() {
        return minFrequency;
    }

    public Integer getMinHeart() {
        return minHeart;
    }

    public Integer getMinPace() {
        return minPace;
    }

    public Integer getMinute() {
        return minute;
    }

    public Integer getMode() {
        return mode;
    }

    public String getPictureFilePath() {
        return pictureFilePath;
    }

    public String getReserve0() {
        return reserve0;
    }

    public Integer getSecond() {
        return second;
    }

    public Integer getSportCalorie() {
        return sportCalorie;
    }

    public Integer getSportDistance() {
        return sportDistance;
    }

    public Integer getSportStep() {
        return sportStep;
    }

    /**
     * Arguments follow field order. With 28 parameters, most of them Integer, a swapped pair still
     * compiles and silently lands in the wrong field. Callers must match this order exactly.
     */
    public SportRecord(Long id, String mid, String bleMac, Integer upload, String date, String dateTime,
                       Integer dateYear, Integer dateMonth, Integer dateDay, Integer hour, Integer minute,
                       Integer second, Integer mode, Integer sportTime, Integer sportDistance, Integer sportCalorie,
                       Integer sportStep, Integer maxHeart, Integer avgHeart, Integer minHeart, Integer maxFrequency,
                       Integer avgFrequency, Integer minFrequency, Integer maxPace, Integer avgPace, Integer minPace,
                       String pictureFilePath, String reserve0) {
        this.id = id;
        this.mid = mid;
        this.bleMac = bleMac;
        this.upload = upload;
        this.date = date;
        this.dateTime = dateTime;
        this.dateYear = dateYear;
        this.dateMonth = dateMonth;
        this.dateDay = dateDay;
        this.hour = hour;
        this.minute = minute;
        this.second = second;
        this.mode = mode;
        this.sportTime = sportTime;
        this.sportDistance = sportDistance;
        this.sportCalorie = sportCalorie;
        this.sportStep = sportStep;
        this.maxHeart = maxHeart;
        this.avgHeart = avgHeart;
        this.minHeart = minHeart;
        this.maxFrequency = maxFrequency;
        this.avgFrequency = avgFrequency;
        this.minFrequency = minFrequency;
        this.maxPace = maxPace;
        this.avgPace = avgPace;
        this.minPace = minPace;
        this.pictureFilePath = pictureFilePath;
        this.reserve0 = reserve0;
    }
}
