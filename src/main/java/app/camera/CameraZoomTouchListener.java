/*
 * Tracks finger gestures on the camera preview to record tap positions and drive pinch zoom. A
 * first finger down stores touchX and touchY for CameraFocusClickListener and sets drag mode. A
 * second finger down stores the finger spacing and may enter pinch mode. Moves in pinch mode turn
 * the change in spacing into zoom steps applied to the camera. Every path returns false, so the
 * event is not consumed and the view's click handling still runs.
 */
package app.camera;

import android.hardware.Camera;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.dradanor.orunningplus.function.camera.CameraActivity;

public final class CameraZoomTouchListener implements View.OnTouchListener {
    public final CameraActivity activity;

    public CameraZoomTouchListener(CameraActivity cameraActivity) {
        this.activity = cameraActivity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        CameraActivity activity = this.activity;
        // 0 down, 1 up, 2 move, 5 second finger down, 6 second finger up; touch mode 1 drag, 2 pinch zoom.
        int action = event.getAction() & 0xff;
        if (action != 0) {
            if (action != 1) {
                if (action == 2) {
                    int touchMode = activity.touchMode;
                    // Only pinch mode (2) zooms; moves in drag mode are ignored.
                    if (touchMode != 1 && touchMode == 2) {
                        float spacing = activity.getFingerSpacing(event);
                        if (spacing > 10.0F) {
                            float oldSpacing = activity.oldSpacing;
                            float scale = (spacing - oldSpacing) / oldSpacing;
                            // Growth is truncated while shrinking is scaled by ten: spacing 100 to
                            // 150 gives 0.5 and step 0, 100 to 220 gives step 1, and 100 to 80
                            // gives -0.2 and step -2.
                            int zoomStep = (int) (scale < 0.0F ? scale * 10 : scale);
                            // The baseline moves only after a whole step, so small stretches add
                            // up until they reach one.
                            if (zoomStep != 0) {
                                activity.oldSpacing = spacing;
                            }
                            try {
                                Camera.Parameters parameters = activity.camera.getParameters();
                                Log.d("Camera", "Is support Zoom " + parameters.isZoomSupported());
                                if (!parameters.isZoomSupported()) {
                                    return false;
                                }
                                int zoom = activity.zoomLevel + zoomStep;
                                activity.zoomLevel = zoom;
                                // Clamps the level to the range 0 through getMaxZoom before it is
                                // applied.
                                if (zoom < 0) {
                                    activity.zoomLevel = 0;
                                } else if (zoom > parameters.getMaxZoom()) {
                                    activity.zoomLevel = parameters.getMaxZoom();
                                }
                                if (!parameters.isSmoothZoomSupported()) {
                                    parameters.setZoom(activity.zoomLevel);
                                    activity.camera.setParameters(parameters);
                                    return false;
                                }
                                activity.camera.startSmoothZoom(activity.zoomLevel);
                                return false;
                            } catch (Exception e) {
                                e.printStackTrace();
                                return false;
                            }
                        }
                    }
                    return false;
                }
                if (action == 5) {
                    activity.oldSpacing = activity.getFingerSpacing(event);
                    // Pinch mode starts only when the fingers are more than 10 apart.
                    if (activity.getFingerSpacing(event) > 10.0F) {
                        activity.touchMode = 2;
                    }
                    return false;
                }
                if (action != 6) {
                    return false;
                }
            }
            // Finger up and second finger up both return to drag mode, which ends any pinch.
            activity.touchMode = 1;
        } else {
            activity.touchX = event.getX();
            activity.touchY = event.getY();
            activity.touchMode = 1;
        }
        return false;
    }
}
