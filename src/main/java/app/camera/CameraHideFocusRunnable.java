/*
 * Makes the focus marker shown by CameraFocusClickListener invisible again; INVISIBLE (4) keeps
 * the view's place in the layout.
 */
package app.camera;

import android.view.View;

import com.dradanor.orunningplus.function.camera.CameraActivity;

import app.agps.ViewIds;

public final class CameraHideFocusRunnable implements Runnable {
    public final CameraActivity activity;

    public CameraHideFocusRunnable(CameraActivity cameraActivity) {
        this.activity = cameraActivity;
    }

    @Override
    public final void run() {
        View view = this.activity._$_findCachedViewById(ViewIds.focus_index);
        view.setVisibility(4);
    }
}
