// Stand-in for the CRP watch SDK's CRPStepsCategoryChangeListener (com.caltenex, not on Maven Central).
package com.caltenex.ble.conn.listener;

import com.caltenex.ble.conn.bean.CRPStepsCategoryInfo;

/** The watch reports its steps per time slot. */
public interface CRPStepsCategoryChangeListener {
    void onStepsCategoryChange(CRPStepsCategoryInfo info);
}
