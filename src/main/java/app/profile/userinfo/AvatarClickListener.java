/*
 * Click handler that asks the user-info activity to take a photo, and logs any exception that call
 * throws instead of passing it on.
 */
package app.profile.userinfo;

import android.view.View;

import com.dradanor.orunningplus.function.main.profile.activity.UserInfoActivity;

import app.util.AppLogger;

public final class AvatarClickListener implements View.OnClickListener {
    public final UserInfoActivity activity;

    public AvatarClickListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Any Exception from takePhoto is logged here and goes no further up the click dispatch.
        try {
            activity.takePhoto();
        } catch (Exception e) {
            AppLogger.Logger.error("FileProvider Exception ", e);
        }
    }
}
