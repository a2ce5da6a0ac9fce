/*
 * Opens AGPSActivity from the application settings screen by passing the class to that activity's
 * startTo. The click makes no connection check and does not use the view.
 */
package app.settings.listeners;

import android.view.View;

import com.dradanor.orunningplus.function.agps.AGPSActivity;
import com.dradanor.orunningplus.function.main.icMiraRio.icCustomSetting.ApplicationSettingsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class AgpsClickListener implements View.OnClickListener {
    public final ApplicationSettingsActivity activity;

    public AgpsClickListener(ApplicationSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int defaultValue = ApplicationSettingsActivity.DEFAULT_VALUE;
        // Rejects a null activity with NullPointerException before any navigation happens.
        Intrinsics.checkNotNullParameter(this.activity, "this$0");
        this.activity.startTo(AGPSActivity.class);
    }
}
