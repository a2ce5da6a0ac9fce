/*
 * Confirms the pregnancy settings screen: it records first_notice as true, saves the activity's
 * userInfo through DeviceRepository, and closes the screen.
 */
package app.zennovia.listeners;

import android.view.View;

import com.dradanor.orunningplus.function.zennoVia.PhysiologyGoalsSettingPregnancyActivity;

import app.device.DeviceRepository;
import app.util.PrefsHelper;

public final class PregnancyConfirmClickListener implements View.OnClickListener {
    public final PhysiologyGoalsSettingPregnancyActivity pregnancyActivity;

    public PregnancyConfirmClickListener(PhysiologyGoalsSettingPregnancyActivity physiologyGoalsSettingPregnancyActivity) {
        this.pregnancyActivity = physiologyGoalsSettingPregnancyActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PhysiologyGoalsSettingPregnancyActivity physiologyGoalsSettingPregnancyActivity = this.pregnancyActivity;
        PrefsHelper.INSTANCE.putValue("first_notice", Boolean.TRUE);
        // The save runs before finish(), so the edits held in userInfo are stored while the
        // activity is still alive.
        DeviceRepository.getInstance().saveMenstruation(physiologyGoalsSettingPregnancyActivity.userInfo);
        physiologyGoalsSettingPregnancyActivity.finish();
    }
}
