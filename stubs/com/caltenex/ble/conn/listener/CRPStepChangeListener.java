// Stand-in for the CRP watch SDK's CRPStepChangeListener (com.caltenex, not on Maven Central).
package com.caltenex.ble.conn.listener;

/** The watch reports today's steps, distance (metres) and calories. */
public interface CRPStepChangeListener {
    void onStepChange(int steps, int distance, int calories);
}
