// Stand-in for the CRP watch SDK's CRPDevicePeriodTimeCallback (com.caltenex, not on Maven Central).
package com.caltenex.ble.conn.callback;

import com.caltenex.ble.conn.bean.CRPPeriodTimeInfo;

/** Answers a query for a time period (quick view, do-not-disturb); index is the period's number. */
public interface CRPDevicePeriodTimeCallback {
    void onPeriodTime(int index, CRPPeriodTimeInfo info);
}
