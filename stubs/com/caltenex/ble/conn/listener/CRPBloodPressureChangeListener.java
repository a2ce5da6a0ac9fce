// Stand-in for the CRP watch SDK's CRPBloodPressureChangeListener (com.caltenex, not on Maven Central).
package com.caltenex.ble.conn.listener;

/** The watch reports a measured blood pressure. */
public interface CRPBloodPressureChangeListener {
    void onBloodPressureChange(int sbp, int dbp);
}
