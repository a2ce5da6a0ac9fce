// Stand-in for the CRP watch SDK's CRPBleConnectionStateListener (com.caltenex, not on Maven Central).
package com.caltenex.ble.conn.listener;

/** The link's state: 0 disconnected, 1 connecting, 2 connected. */
public interface CRPBleConnectionStateListener {
    void onConnectionStateChange(int state);
}
