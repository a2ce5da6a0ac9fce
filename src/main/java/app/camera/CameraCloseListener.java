/*
 * Click handler that closes the camera screen: onClick passes the held activity and the tapped
 * view to a static helper, which finishes that activity and ignores the view.
 */
package app.camera;

import android.view.View;

import com.dradanor.orunningplus.function.camera.CameraActivity;

/**
 * 照相页面-关闭监听
 */
public final class CameraCloseListener implements View.OnClickListener {

    public final CameraActivity activity;

    public CameraCloseListener(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        closePage(this.activity, v);
    }


    /**
     * 关闭界面
     */
    private static final void closePage(CameraActivity activity, View view) {
        activity.finish();
    }
}
