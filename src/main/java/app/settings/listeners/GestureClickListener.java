/*
 * Opens GestureActivity from the watch settings screen through that activity's openActivity
 * method, not startTo. The click makes no connection check.
 */
package app.settings.listeners;

import android.view.View;

import com.dradanor.orunningplus.function.advanced.GestureActivity;
import com.dradanor.orunningplus.function.main.icMiraRio.icCustomSetting.WatchSettingsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class GestureClickListener implements View.OnClickListener {
    public final WatchSettingsActivity activity;

    public GestureClickListener(WatchSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int defaultValue = WatchSettingsActivity.DEFAULT_VALUE;
        // Throws NullPointerException when the constructor received null, so openActivity is never
        // reached with no activity.
        Intrinsics.checkNotNullParameter(this.activity, "this$0");
        this.activity.openActivity(GestureActivity.class);
    }
}
