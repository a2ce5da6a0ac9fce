/*
 * Receives the JPEG bytes of a captured picture and hands them, with the activity, to a
 * CameraPhotoProcessor on a new thread, so decoding and saving run outside this callback.
 */
package app.camera;

import android.hardware.Camera;

import com.dradanor.orunningplus.function.camera.CameraActivity;

public final class CameraPictureCallback implements Camera.PictureCallback {
    public final CameraActivity activity;

    public CameraPictureCallback(CameraActivity cameraActivity) {
        this.activity = cameraActivity;
    }

    @Override
    public final void onPictureTaken(byte[] data, Camera camera) {
        // Process the picture off the main thread.
        new Thread(new CameraPhotoProcessor(data, this.activity)).start();
    }
}
