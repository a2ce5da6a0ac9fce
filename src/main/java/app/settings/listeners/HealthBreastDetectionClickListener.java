/*
 * Click handler for the health settings screen that opens the breast detection screen through the
 * hosting activity's startTo helper; it keeps a reference to that activity for its whole life and
 * does nothing with the clicked view.
 */
package app.settings.listeners;

import android.view.View;

import com.dradanor.orunningplus.base.BaseActivity;
import com.dradanor.orunningplus.function.breast.BreastDetectionActivity;
import com.dradanor.orunningplus.function.main.icMiraRio.icCustomSetting.HealthSettingsActivity;

public final class HealthBreastDetectionClickListener implements View.OnClickListener {
    public final HealthSettingsActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BaseActivity activity = this.activity;
        activity.startTo(BreastDetectionActivity.class);
    }

    public HealthBreastDetectionClickListener(HealthSettingsActivity activity) {
        this.activity = activity;
    }
}
