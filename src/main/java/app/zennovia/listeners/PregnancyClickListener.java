/*
 * Decides what a tap on the pregnancy row of the goals settings screen does. Only when
 * MENSTRUAL_CYCLE_SETTING holds 2 does the pregnancy settings screen open directly. Otherwise,
 * including when the key is unset and reads 0, a themed confirmation dialog is shown and
 * PregnancyChoiceListener receives its button presses.
 */
package app.zennovia.listeners;

import android.content.Intent;
import android.view.View;

import com.dradanor.orunningplus.function.zennoVia.PhysiologyGoalsSettingActivity;
import com.dradanor.orunningplus.function.zennoVia.PhysiologyGoalsSettingPregnancyActivity;
import com.dradanor.orunningplus.view.CommonDialog;
import com.dradanor.reflexactive.R;

import app.util.PrefsHelper;

public final class PregnancyClickListener implements View.OnClickListener {
    public final PhysiologyGoalsSettingActivity settingActivity;

    public PregnancyClickListener(PhysiologyGoalsSettingActivity physiologyGoalsSettingActivity) {
        this.settingActivity = physiologyGoalsSettingActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PhysiologyGoalsSettingActivity physiologyGoalsSettingActivity = this.settingActivity;
        // The stored mode is read on each click, so a mode changed elsewhere takes effect on the
        // next tap.
        if (PrefsHelper.INSTANCE.getInt("MENSTRUAL_CYCLE_SETTING", 0) == 2) {
            physiologyGoalsSettingActivity.startActivity(new Intent(physiologyGoalsSettingActivity, PhysiologyGoalsSettingPregnancyActivity.class));
            return;
        }
        String zennoVia_setting_zennoVia = physiologyGoalsSettingActivity.getString(R.string.zennoVia_setting_zennoVia);
        String pregnancy_alertPrompt = physiologyGoalsSettingActivity.getString(R.string.pregnancy_alertPrompt);
        CommonDialog dialog = physiologyGoalsSettingActivity.getDialog(physiologyGoalsSettingActivity, zennoVia_setting_zennoVia, pregnancy_alertPrompt);
        // Colour and button listener are applied before show(), so the dialog appears fully set
        // up.
        physiologyGoalsSettingActivity.setDiologColor(dialog);
        dialog.setOnClickBottomListener(new PregnancyChoiceListener(dialog, physiologyGoalsSettingActivity));
        dialog.show();
    }
}
