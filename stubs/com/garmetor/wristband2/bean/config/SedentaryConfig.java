// Stand-in for the FITCLOUD watch SDK's sedentary reminder (com.garmetor.wristband2, not on Maven Central).
package com.garmetor.wristband2.bean.config;

/** The band's sedentary reminder; start and end are minutes after midnight. */
public class SedentaryConfig {
    private boolean enable;
    private int start;
    private int end;
    private int interval;
    private boolean notDisturbEnable;

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getEnd() {
        return end;
    }

    public void setEnd(int end) {
        this.end = end;
    }

    /** Minutes between reminders. */
    public int getInterval() {
        return interval;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    /** Whether the reminder keeps quiet over the lunch break. */
    public boolean isNotDisturbEnable() {
        return notDisturbEnable;
    }

    public void setNotDisturbEnable(boolean notDisturbEnable) {
        this.notDisturbEnable = notDisturbEnable;
    }
}
