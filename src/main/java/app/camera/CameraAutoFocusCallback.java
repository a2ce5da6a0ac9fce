/*
 * Relays auto-focus results to the camera activity, calling onAutoFocusSuccess with the camera
 * only when focusing succeeded; a failed focus triggers no callback at all.
 */
package app.camera;

import android.hardware.Camera;

import com.dradanor.orunningplus.function.camera.CameraActivity;

public final class CameraAutoFocusCallback implements Camera.AutoFocusCallback {
    public final CameraActivity activity;

    public CameraAutoFocusCallback(CameraActivity cameraActivity) {
        this.activity = cameraActivity;
    }

    @Override
    public final void onAutoFocus(boolean success, Camera camera) {
        if (success) {
            this.activity.onAutoFocusSuccess(camera);
        }
    }
}
