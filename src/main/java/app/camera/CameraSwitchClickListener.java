/*
 * Switches to the next camera. It releases the current one, advances cameraPosition with
 * wraparound, opens that camera and restarts the preview on the existing surface.
 */
package app.camera;

import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.View;

import com.dradanor.orunningplus.function.camera.CameraActivity;

public final class CameraSwitchClickListener implements View.OnClickListener {
    public final CameraActivity activity;

    public CameraSwitchClickListener(CameraActivity cameraActivity) {
        this.activity = cameraActivity;
    }

    @Override
    public final void onClick(View view) {
        CameraActivity activity = this.activity;
        // A camera that is still held open can make Camera.open throw, so the old one is released
        // first.
        activity.releaseCamera();
        // With two cameras, position 0 becomes 1 and 1 wraps back to 0.
        int position = activity.cameraPosition = (activity.cameraPosition + 1) % Camera.getNumberOfCameras();
        Camera camera = null;
        try {
            camera = Camera.open(position);
        } catch (Exception e) {
            // Camera unavailable; leave it null.
        }
        activity.camera = camera;
        SurfaceHolder holder = activity.surfaceHolder;
        // The preview restarts only when a surface holder exists; the new camera is stored either
        // way.
        if (holder != null) {
            activity.startPreview(camera, holder);
        }
    }
}
