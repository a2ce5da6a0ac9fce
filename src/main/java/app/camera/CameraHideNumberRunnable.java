/*
 * Ends the countdown: it hides the countdown number with GONE (8), so it takes no layout space,
 * and only then triggers the picture through the activity's takePicture.
 */
package app.camera;

import com.dradanor.orunningplus.function.camera.CameraActivity;
import com.dradanor.orunningplus.view.them.ThemeTextView;

import app.agps.ViewIds;

public final class CameraHideNumberRunnable implements io.reactivex.functions.Action {
    public final CameraActivity activity;

    public CameraHideNumberRunnable(CameraActivity cameraActivity) {
        this.activity = cameraActivity;
    }

    @Override
    public final void run() {
        CameraActivity activity = this.activity;
        ((ThemeTextView) activity._$_findCachedViewById(ViewIds.ttv_number)).setVisibility(8);
        activity.takePicture();
    }
}
