// Stand-in for the CRP watch SDK's CRPSupportWatchFaceInfo (com.caltenex, not on Maven Central).
package com.caltenex.ble.conn.bean;

import java.util.List;

/** The watch faces the watch takes. */
public class CRPSupportWatchFaceInfo {
    private final List<Integer> supportWatchFaceList;

    public CRPSupportWatchFaceInfo(List<Integer> supportWatchFaceList) {
        this.supportWatchFaceList = supportWatchFaceList;
    }

    public List<Integer> getSupportWatchFaceList() {
        return supportWatchFaceList;
    }
}
