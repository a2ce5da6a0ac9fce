/*
 * Ends the application settings screen by calling finish on the held activity when the bound view
 * is clicked.
 */
package app.settings.listeners;

import android.view.View;

import com.dradanor.orunningplus.function.main.icMiraRio.icCustomSetting.ApplicationSettingsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class FinishSettingsClickListener implements View.OnClickListener {
    public final ApplicationSettingsActivity activity;

    public FinishSettingsClickListener(ApplicationSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int defaultValue = ApplicationSettingsActivity.DEFAULT_VALUE;
        // A null activity fails here with NullPointerException instead of at finish.
        Intrinsics.checkNotNullParameter(this.activity, "this$0");
        this.activity.finish();
    }
}
