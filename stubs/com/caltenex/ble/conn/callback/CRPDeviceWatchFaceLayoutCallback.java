// Stand-in for the CRP watch SDK's CRPDeviceWatchFaceLayoutCallback (com.caltenex, not on Maven Central).
package com.caltenex.ble.conn.callback;

import com.caltenex.ble.conn.bean.CRPWatchFaceLayoutInfo;

/** Answers a query for the watch-face layout (sizes, compression). */
public interface CRPDeviceWatchFaceLayoutCallback {
    void onWatchFaceLayoutChange(CRPWatchFaceLayoutInfo info);
}
