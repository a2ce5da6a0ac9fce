// Stand-in for the UET watch SDK's hourly step record (com.yc.pedometer.info.StepOneHourInfo).
package com.yc.pedometer.info;

/** Steps of one hour; time is the hour's start in minutes of the day. */
public class StepOneHourInfo {
    public int time;
    public int step;

    public StepOneHourInfo(int time, int step) {
        this.time = time;
        this.step = step;
    }
}
