// Stand-in for the CRP watch SDK's CRPStepsCategoryInfo (com.caltenex, not on Maven Central).
package com.caltenex.ble.conn.bean;

import java.util.List;

/** Steps per time slot of one day. */
public class CRPStepsCategoryInfo {
    private final int dateType;
    private final int timeInterval;
    private final List<Integer> stepsList;

    public CRPStepsCategoryInfo(int dateType, int timeInterval, List<Integer> stepsList) {
        this.dateType = dateType;
        this.timeInterval = timeInterval;
        this.stepsList = stepsList;
    }

    public int getDateType() {
        return dateType;
    }

    public int getTimeInterval() {
        return timeInterval;
    }

    public List<Integer> getStepsList() {
        return stepsList;
    }
}
