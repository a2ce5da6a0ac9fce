// Stand-in for the FITCLOUD watch SDK's menstrual-cycle setting (com.garmetor.wristband2, not on Maven Central).
package com.garmetor.wristband2.bean.config;

import java.util.Date;

/** The cycle the band tracks and reminds of. */
public class WomenHealthyConfig {
    private int mode;
    private int remindTime;
    private int menstruationAdvance;
    private int menstruationCycle;
    private int menstruationDuration;
    private int menstruationEndDay;
    private Date menstruationLatest;
    private int pregnancyRemindType;

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setRemindTime(int remindTime) {
        this.remindTime = remindTime;
    }

    public void setMenstruationAdvance(int menstruationAdvance) {
        this.menstruationAdvance = menstruationAdvance;
    }

    public void setMenstruationCycle(int menstruationCycle) {
        this.menstruationCycle = menstruationCycle;
    }

    public void setMenstruationDuration(int menstruationDuration) {
        this.menstruationDuration = menstruationDuration;
    }

    public void setMenstruationEndDay(int menstruationEndDay) {
        this.menstruationEndDay = menstruationEndDay;
    }

    public void setMenstruationLatest(Date menstruationLatest) {
        this.menstruationLatest = menstruationLatest;
    }

    public void setPregnancyRemindType(int pregnancyRemindType) {
        this.pregnancyRemindType = pregnancyRemindType;
    }

    @Override
    public String toString() {
        return "WomenHealthyConfig{mode=" + mode + ", remindTime=" + remindTime + ", advance="
                + menstruationAdvance + ", cycle=" + menstruationCycle + ", duration="
                + menstruationDuration + ", endDay=" + menstruationEndDay + ", latest="
                + menstruationLatest + ", pregnancyRemindType=" + pregnancyRemindType + "}";
    }
}
