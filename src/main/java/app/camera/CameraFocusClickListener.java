/*
 * Handles a tap on the preview. It asks the activity to focus at the last recorded touch point,
 * moves a focus marker there, plays a shrinking animation on it and schedules
 * CameraHideFocusRunnable to hide it again.
 */
package app.camera;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.ScaleAnimation;
import android.widget.RelativeLayout;

import com.dradanor.orunningplus.function.camera.CameraActivity;

import app.agps.ViewIds;

public final class CameraFocusClickListener implements View.OnClickListener {
    public final CameraActivity activity;

    public CameraFocusClickListener(CameraActivity cameraActivity) {
        this.activity = cameraActivity;
    }

    @Override
    public final void onClick(View view) {
        CameraActivity activity = this.activity;
        // A failed focus request is only printed, so the marker still appears.
        try {
            activity.focusOnTouch((int) activity.touchX, (int) activity.touchY);
        } catch (Exception e) {
            e.printStackTrace();
        }
        int focusIndex = ViewIds.focus_index;
        View focusView = activity._$_findCachedViewById(focusIndex);
        ViewGroup.LayoutParams layoutParams = focusView.getLayoutParams();
        // Copying the current params keeps the marker's width and height while only its margins
        // change.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(layoutParams);
        // Center the focus marker on the touch point.
        params.setMargins((int) activity.touchX - 60, (int) activity.touchY - 60, 0, 0);
        activity._$_findCachedViewById(focusIndex).setLayoutParams(params);
        activity._$_findCachedViewById(focusIndex).setVisibility(0);
        // Shrinks from three times to normal size around the marker's own center; the hide runs at
        // 700 ms, 100 ms before this 800 ms animation ends.
        ScaleAnimation animation = new ScaleAnimation(3.0F, 1.0F, 3.0F, 1.0F, 1, 0.5F, 1, 0.5F);
        animation.setDuration(800L);
        activity._$_findCachedViewById(focusIndex).startAnimation(animation);
        activity.handler.postDelayed(new CameraHideFocusRunnable(activity), 700L);
    }
}
