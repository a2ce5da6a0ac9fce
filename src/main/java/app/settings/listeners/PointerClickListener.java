/*
 * Opens PointerActivity from the watch settings screen through that activity's startTo when
 * clicked, with no connection check.
 */
package app.settings.listeners;

import android.view.View;

import com.dradanor.orunningplus.function.main.icMiraRio.icCustomSetting.WatchSettingsActivity;
import com.dradanor.orunningplus.function.pointer.PointerActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PointerClickListener implements View.OnClickListener {
    public final WatchSettingsActivity activity;

    public PointerClickListener(WatchSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int defaultValue = WatchSettingsActivity.DEFAULT_VALUE;
        // A null activity fails with NullPointerException here, so startTo is never called on
        // null.
        Intrinsics.checkNotNullParameter(this.activity, "this$0");
        this.activity.startTo(PointerActivity.class);
    }
}
