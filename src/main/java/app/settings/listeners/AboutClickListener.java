/*
 * Opens AboutActivity through the settings activity's startTo when the bound view is clicked. The
 * click does no other work and does not look at the view.
 */
package app.settings.listeners;

import android.view.View;

import com.dradanor.orunningplus.function.about.AboutActivity;
import com.dradanor.orunningplus.function.main.icMiraRio.icCustomSetting.ApplicationSettingsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class AboutClickListener implements View.OnClickListener {
    public final ApplicationSettingsActivity activity;

    public AboutClickListener(ApplicationSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int defaultValue = ApplicationSettingsActivity.DEFAULT_VALUE;
        // A null activity reference fails with NullPointerException here, before startTo is
        // called.
        Intrinsics.checkNotNullParameter(this.activity, "this$0");
        this.activity.startTo(AboutActivity.class);
    }
}
