// Stand-in for the CRP watch SDK's CRPCameraOperationListener (com.caltenex, not on Maven Central).
package com.caltenex.ble.conn.listener;

/** The watch asks the phone to take a photo. */
public interface CRPCameraOperationListener {
    void onTakePhoto();
}
