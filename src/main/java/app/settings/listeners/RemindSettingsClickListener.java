/*
 * Opens RemindSettingsActivity from the watch settings screen through the activity's openActivity
 * method on click. The click has no connection precondition.
 */
package app.settings.listeners;

import android.view.View;

import com.dradanor.orunningplus.function.main.icMiraRio.icCustomSetting.RemindSettingsActivity;
import com.dradanor.orunningplus.function.main.icMiraRio.icCustomSetting.WatchSettingsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class RemindSettingsClickListener implements View.OnClickListener {
    public final WatchSettingsActivity activity;

    public RemindSettingsClickListener(WatchSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int defaultValue = WatchSettingsActivity.DEFAULT_VALUE;
        // Throws NullPointerException if the listener was built with a null activity, before
        // openActivity runs.
        Intrinsics.checkNotNullParameter(this.activity, "this$0");
        this.activity.openActivity(RemindSettingsActivity.class);
    }
}
