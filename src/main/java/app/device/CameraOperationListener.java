/*
 * Bridges the BLE library's camera-operation callback to the app by passing each take-photo event
 * from the device on, together with the owning firmware manager.
 */
package app.device;

import app.ble.BleCallback;
import com.caltenex.ble.conn.listener.CRPCameraOperationListener;

public final class CameraOperationListener implements CRPCameraOperationListener {
    
    public final DeviceFirmwareManager manager;
    
    public CameraOperationListener(DeviceFirmwareManager manager) {
        this.manager = manager;
    }
    
    @Override
    public final void onTakePhoto() {
        BleCallback.Companion.onTakePhoto(manager);
    }
}
