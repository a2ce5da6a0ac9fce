// Stand-in for the CRP watch SDK's CRPBloodOxygenChangeListener (com.caltenex, not on Maven Central).
package com.caltenex.ble.conn.listener;

/** The watch reports a measured blood oxygen percentage. */
public interface CRPBloodOxygenChangeListener {
    void onBloodOxygenChange(int bloodOxygen);
}
