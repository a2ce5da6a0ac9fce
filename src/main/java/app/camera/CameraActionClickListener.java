/*
 * Forwards a click on the view it is attached to straight to the camera activity's takePicture,
 * with no countdown or checks of its own.
 */
package app.camera;

import android.view.View;

import com.dradanor.orunningplus.function.camera.CameraActivity;

public final class CameraActionClickListener implements View.OnClickListener {
    public final CameraActivity activity;

    public CameraActionClickListener(CameraActivity cameraActivity) {
        this.activity = cameraActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.takePicture();
    }
}
