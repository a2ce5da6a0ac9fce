// Stand-in for the CRP watch SDK's CRPECGChangeListener (com.caltenex, not on Maven Central).
package com.caltenex.ble.conn.listener;

/** The watch reports ECG samples. */
public interface CRPECGChangeListener {
    void onECGChange(int[] samples);
}
