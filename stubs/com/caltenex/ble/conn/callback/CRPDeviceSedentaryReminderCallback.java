// Stand-in for the CRP watch SDK's CRPDeviceSedentaryReminderCallback (com.caltenex, not on Maven Central).
package com.caltenex.ble.conn.callback;

/** Answers a query for whether the sedentary reminder is on. */
public interface CRPDeviceSedentaryReminderCallback {
    void onSedentaryReminder(boolean enable);
}
