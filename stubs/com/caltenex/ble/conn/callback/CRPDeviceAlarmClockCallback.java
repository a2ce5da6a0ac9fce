// Stand-in for the CRP watch SDK's CRPDeviceAlarmClockCallback (com.caltenex, not on Maven Central).
package com.caltenex.ble.conn.callback;

import com.caltenex.ble.conn.bean.CRPAlarmClockInfo;
import java.util.List;

/** Answers a query for the watch's alarms. */
public interface CRPDeviceAlarmClockCallback {
    void onAlarmClock(List<CRPAlarmClockInfo> alarms);
}
