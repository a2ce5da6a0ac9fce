/*
 * Click handler that cycles the flash mode of the activity's camera. Each tap reads the current
 * mode and the supported modes from the camera parameters. It picks the next mode in the order
 * off, on, auto, off, writes the parameters back and sets the flash button icon to match. A tap
 * does nothing when the camera, its parameters or its supported list is null, or when the next
 * mode is not supported.
 */
package app.camera;

import android.hardware.Camera;
import android.view.View;
import android.widget.ImageButton;

import com.dradanor.orunningplus.function.camera.CameraActivity;
import com.dradanor.reflexactive.R;

import java.util.List;
import java.util.Objects;

/**
 * 照相页面-照明切换单击监听
 */
public final class CameraFlashListener implements View.OnClickListener {

    public final CameraActivity activity;

    public CameraFlashListener(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        toggleFlashMode(this.activity, v);
    }


    /**
     * 闪光灯模式切换：off -> on -> auto -> off
     */
    private static final void toggleFlashMode(CameraActivity activity, View view) {
        Camera camera = activity.camera;
        // With no camera or no list of supported modes there is nothing to cycle, so the tap is
        // ignored and the icon keeps its current state.
        if (camera == null || camera.getParameters() == null || camera.getParameters().getSupportedFlashModes() == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        String now = camera.getParameters().getFlashMode();

        List<String> supportedFlashModes = camera.getParameters().getSupportedFlashModes();
        if ("off".equals(now) && supportedFlashModes.contains("on")) {
            parameters.setFlashMode("on");
            camera.setParameters(parameters);
            ImageButton openLight = (ImageButton) activity._$_findCachedViewById(app.agps.ViewIds.openLight);
            // The button lookup must return a view; a missing view throws NullPointerException
            // here, after setParameters has already applied the new mode.
            Objects.requireNonNull(openLight);
            openLight.setImageResource(R.mipmap.camera_flash_on);
            return;
        } else if ("on".equals(now)) {
            if (supportedFlashModes.contains("auto")) {
                parameters.setFlashMode("auto");
                ImageButton openLight = (ImageButton) activity._$_findCachedViewById(app.agps.ViewIds.openLight);
                Objects.requireNonNull(openLight);
                openLight.setImageResource(R.mipmap.camera_flash_auto);
                camera.setParameters(parameters);
                return;
            } else if (supportedFlashModes.contains("off")) {
                parameters.setFlashMode("off");
                ImageButton openLight = (ImageButton) activity._$_findCachedViewById(app.agps.ViewIds.openLight);
                Objects.requireNonNull(openLight);
                openLight.setImageResource(R.mipmap.camera_flash_off);
                camera.setParameters(parameters);
            }
            return;
        } else if ("auto".equals(now) && supportedFlashModes.contains("off")) {
            parameters.setFlashMode("off");
            camera.setParameters(parameters);
            ImageButton openLight = (ImageButton) activity._$_findCachedViewById(app.agps.ViewIds.openLight);
            Objects.requireNonNull(openLight);
            openLight.setImageResource(R.mipmap.camera_flash_off);
            return;
        }
    }
}
