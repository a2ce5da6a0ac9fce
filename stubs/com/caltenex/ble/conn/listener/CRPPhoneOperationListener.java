// Stand-in for the CRP watch SDK's CRPPhoneOperationListener (com.caltenex, not on Maven Central).
package com.caltenex.ble.conn.listener;

/** The watch presses a phone key: 0 play/pause, 1 previous, 2 next, 3 end call, 4 volume up, 5 volume down, 6 play, 7 pause. */
public interface CRPPhoneOperationListener {
    void onOperationChange(int operation);
}
