// Stand-in for the CRP watch SDK's CRPDeviceQuickViewCallback (com.caltenex, not on Maven Central).
package com.caltenex.ble.conn.callback;

/** Answers a query for whether raise-to-view is on. */
public interface CRPDeviceQuickViewCallback {
    void onQuickView(boolean enable);
}
