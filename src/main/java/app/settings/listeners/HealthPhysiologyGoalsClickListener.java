/*
 * Click handler that opens the physiology goals setting screen from the health settings screen
 * through the stored activity's startTo helper, with no device connection check and no extras, so
 * it opens the screen whatever the connection state.
 */
package app.settings.listeners;

import android.view.View;

import com.dradanor.orunningplus.base.BaseActivity;
import com.dradanor.orunningplus.function.main.icMiraRio.icCustomSetting.HealthSettingsActivity;
import com.dradanor.orunningplus.function.zennoVia.PhysiologyGoalsSettingActivity;

public final class HealthPhysiologyGoalsClickListener implements View.OnClickListener {
    public final HealthSettingsActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BaseActivity activity = this.activity;
        activity.startTo(PhysiologyGoalsSettingActivity.class);
    }

    public HealthPhysiologyGoalsClickListener(HealthSettingsActivity activity) {
        this.activity = activity;
    }
}
