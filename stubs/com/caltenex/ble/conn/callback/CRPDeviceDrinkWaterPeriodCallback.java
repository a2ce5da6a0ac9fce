// Stand-in for the CRP watch SDK's CRPDeviceDrinkWaterPeriodCallback (com.caltenex, not on Maven Central).
package com.caltenex.ble.conn.callback;

import com.caltenex.ble.conn.bean.CRPDrinkWaterPeriodInfo;

/** Answers a query for the drink-water reminder. */
public interface CRPDeviceDrinkWaterPeriodCallback {
    void onDrinkWaterPeriod(CRPDrinkWaterPeriodInfo info);
}
