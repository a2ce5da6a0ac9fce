// Stand-in for the CRP watch SDK's CRPDeviceSupportWatchFaceCallback (com.caltenex, not on Maven Central).
package com.caltenex.ble.conn.callback;

import com.caltenex.ble.conn.bean.CRPSupportWatchFaceInfo;

/** Answers a query for the watch faces the watch takes. */
public interface CRPDeviceSupportWatchFaceCallback {
    void onSupportWatchFace(CRPSupportWatchFaceInfo info);
}
