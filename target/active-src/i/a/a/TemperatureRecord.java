package i.a.a;

import java.io.Serializable;

public class TemperatureRecord implements Serializable {

    private Long id;
    private String mid;
    private String bleMac; // 设备的MAC地址
    private String date; // 记录日期
    private String time; // 记录时间
    private String dateTime; // 具体时间
    private Float temp; // 温度
    /**
     * The boxed Boolean has three states, and unset is null. Using getHistory() directly as an if
     * condition throws NullPointerException when it was never set.
     */
    private Boolean history; // 是否是历史数据

    public TemperatureRecord() {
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

    public Boolean getHistory() {
        return history;
    }

    public Long getId() {
        return id;
    }

    public String getMid() {
        return mid;
    }

    public Float getTemp() {
        return temp;
    }

    public String getTime() {
        return time;
    }

    public void setBleMac(String mac) {
        bleMac = mac;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * Writes dateTime. The separate time field is changed only by setTime, so the two can differ.
     */
    public void setDateTime(String time) {
        dateTime = time;
    }

    public void setHistory(Boolean history) {
        this.history = history;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public void setTemp(Float temp) {
        this.temp = temp;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * Arguments follow field order. date, time and dateTime are adjacent Strings, so a swap still
     * compiles.
     */
    public TemperatureRecord(Long id, String mid, String bleMac, String date, String time, String dateTime, Float temp,
                             Boolean history) {
        this.id = id;
        this.mid = mid;
        this.bleMac = bleMac;
        this.date = date;
        this.time = time;
        this.dateTime = dateTime;
        this.temp = temp;
        this.history = history;
    }
}
