/*
 * Click listener on the GPS sport screen that opens motion settings with SETTINGS_TYPE 0, using
 * the activity itself as the context.
 */
package app.sport.action;

import android.content.Intent;
import android.view.View;

import com.dradanor.orunningplus.function.main.startSport.GpsSportActivity;
import com.dradanor.orunningplus.function.main.startSport.MotionSettingsActivity;

/**
 * 运动设置
 */
public final class GpsMotionSettingsClickListener implements View.OnClickListener {

    public GpsMotionSettingsClickListener(GpsSportActivity gpsSportActivity) {
        this.activity = gpsSportActivity;
    }


    @Override
    public final void onClick(View view) {
        // This sends the same type 0 as the fragment's motion-settings listener, so both entry
        // points open the same settings mode.
        activity.startActivity(new Intent(activity, MotionSettingsActivity.class)
                .putExtra("SETTINGS_TYPE", 0));
    }
    public final GpsSportActivity activity;

}
