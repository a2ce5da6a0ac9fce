// Stand-in for the UET watch SDK's daily step record (com.yc.pedometer.info.StepOneDayAllInfo).
package com.yc.pedometer.info;

import java.util.ArrayList;
import java.util.List;

/** One day's steps, hour by hour. */
public class StepOneDayAllInfo {
    private final List<StepOneHourInfo> stepOneHourArrayInfo;

    public StepOneDayAllInfo(List<StepOneHourInfo> hours) {
        this.stepOneHourArrayInfo = new ArrayList<>(hours);
    }

    public List<StepOneHourInfo> getStepOneHourArrayInfo() {
        return stepOneHourArrayInfo;
    }
}
