/*
 * Click handler that closes the health settings screen by calling finish on the activity it was
 * built with; the clicked view is ignored and nothing else runs before the screen closes.
 */
package app.settings.listeners;

import android.app.Activity;
import android.view.View;

import com.dradanor.orunningplus.function.main.icMiraRio.icCustomSetting.HealthSettingsActivity;

public final class HealthSettingsFinishClickListener implements View.OnClickListener {
    public final HealthSettingsActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Activity activity = this.activity;
        activity.finish();
    }

    public HealthSettingsFinishClickListener(HealthSettingsActivity activity) {
        this.activity = activity;
    }
}
