/*
 * Opens AGPSActivity from the watch settings screen through that activity's startTo, with no
 * connection check. It mirrors AgpsClickListener, which does the same from the application
 * settings screen.
 */
package app.settings.listeners;

import android.view.View;

import com.dradanor.orunningplus.function.agps.AGPSActivity;
import com.dradanor.orunningplus.function.main.icMiraRio.icCustomSetting.WatchSettingsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class WatchAgpsClickListener implements View.OnClickListener {
    public final WatchSettingsActivity activity;

    public WatchAgpsClickListener(WatchSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int defaultValue = WatchSettingsActivity.DEFAULT_VALUE;
        // A null activity fails here with NullPointerException.
        Intrinsics.checkNotNullParameter(this.activity, "this$0");
        this.activity.startTo(AGPSActivity.class);
    }
}
