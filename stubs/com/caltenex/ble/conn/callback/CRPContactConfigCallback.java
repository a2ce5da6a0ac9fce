// Stand-in for the CRP watch SDK's CRPContactConfigCallback (com.caltenex, not on Maven Central).
package com.caltenex.ble.conn.callback;

import com.caltenex.ble.conn.bean.CRPContactConfigInfo;

/** Answers a query for the watch's contact support. */
public interface CRPContactConfigCallback {
    void onContactConfig(CRPContactConfigInfo info);
}
