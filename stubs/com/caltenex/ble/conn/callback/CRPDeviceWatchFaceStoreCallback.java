// Stand-in for the CRP watch SDK's CRPDeviceWatchFaceStoreCallback (com.caltenex, not on Maven Central).
package com.caltenex.ble.conn.callback;

import com.caltenex.ble.conn.bean.CRPWatchFaceInfo;

/** Answers a query for one page of the watch-face store. */
public interface CRPDeviceWatchFaceStoreCallback {
    void onWatchFaceStoreChange(CRPWatchFaceInfo info);

    void onError(String message);
}
