/*
 * Decides what a tap on the menstrual-cycle row of the goals settings screen does. When the stored
 * MENSTRUAL_CYCLE_SETTING mode is 1, the reminder settings screen opens at once. Any other value,
 * including the default 0 when the key is unset, instead shows a confirmation dialog whose buttons
 * are handled by RemindChoiceListener.
 */
package app.zennovia.listeners;

import android.content.Intent;
import android.view.View;

import com.dradanor.orunningplus.function.zennoVia.PhysiologyGoalsSettingActivity;
import com.dradanor.orunningplus.function.zennoVia.PhysiologyGoalsSettingRemindActivity;
import com.dradanor.orunningplus.view.CommonDialog;
import com.dradanor.reflexactive.R;

import app.util.PrefsHelper;

public final class CycleSettingClickListener implements View.OnClickListener {
    public final PhysiologyGoalsSettingActivity settingActivity;

    public CycleSettingClickListener(PhysiologyGoalsSettingActivity physiologyGoalsSettingActivity) {
        this.settingActivity = physiologyGoalsSettingActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PhysiologyGoalsSettingActivity physiologyGoalsSettingActivity = this.settingActivity;
        // The mode is read on every click, so a mode stored elsewhere takes effect on the next tap
        // without recreating this listener.
        if (PrefsHelper.INSTANCE.getInt("MENSTRUAL_CYCLE_SETTING", 0) == 1) {
            physiologyGoalsSettingActivity.startActivity(new Intent(physiologyGoalsSettingActivity, PhysiologyGoalsSettingRemindActivity.class));
            return;
        }
        String string = physiologyGoalsSettingActivity.getString(R.string.zennoVia_setting_zennoVia);
        String string2 = physiologyGoalsSettingActivity.getString(R.string.cycleMenstrual_alertPrompt);
        CommonDialog dialog = physiologyGoalsSettingActivity.getDialog(physiologyGoalsSettingActivity, string, string2);
        // The dialog is themed and given its button listener before show(), so it appears already
        // coloured and responsive.
        physiologyGoalsSettingActivity.setDiologColor(dialog);
        dialog.setOnClickBottomListener(new RemindChoiceListener(dialog, physiologyGoalsSettingActivity));
        dialog.show();
    }
}
