// Stand-in for the CRP watch SDK's CRPFindPhoneListener (com.caltenex, not on Maven Central).
package com.caltenex.ble.conn.listener;

/** The watch asks the phone to ring. */
public interface CRPFindPhoneListener {
    void onFindPhone();
}
