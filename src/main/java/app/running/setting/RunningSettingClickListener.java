/*
 * Click handler on the running settings screen. It launches the activity's settingsIntent, and if
 * that launch throws, it prints the error and opens the general system settings screen instead.
 */
package app.running.setting;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.dradanor.orunningplus.function.runningSetting.RunningSettingActivity;

/**
 * 运动设置页面点击事件监听
 */
public final class RunningSettingClickListener implements View.OnClickListener {

    public final RunningSettingActivity activity;

    public RunningSettingClickListener(RunningSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        openSettings(this.activity, v);
    }


    /**
     * 跳转到设置页面，失败时打开系统设置
     */
    private static final void openSettings(RunningSettingActivity activity, View view) {
        // Any exception from the first launch triggers the fallback, for example
        // ActivityNotFoundException when no activity handles the intent.
        try {
            activity.startActivity(activity.settingsIntent);
        } catch (Exception exception) {
            exception.printStackTrace();
            activity.startActivity(new Intent(Settings.ACTION_SETTINGS));
        }
    }

}
