/*
 * Click handler that closes the watch settings screen by calling finish on the activity passed to
 * its constructor; the clicked view is not used.
 */
package app.settings.listeners;

import android.app.Activity;
import android.view.View;

import com.dradanor.orunningplus.function.main.icMiraRio.icCustomSetting.WatchSettingsActivity;

public final class WatchSettingsFinishClickListener implements View.OnClickListener {
    public final WatchSettingsActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Activity activity = this.activity;
        activity.finish();
    }

    public WatchSettingsFinishClickListener(WatchSettingsActivity activity) {
        this.activity = activity;
    }
}
