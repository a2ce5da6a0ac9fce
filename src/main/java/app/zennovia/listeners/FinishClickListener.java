/*
 * Closes the goals settings screen when the attached view is clicked, holding no state beyond the
 * activity it finishes.
 */
package app.zennovia.listeners;

import android.view.View;

import com.dradanor.orunningplus.function.zennoVia.PhysiologyGoalsSettingActivity;

public final class FinishClickListener implements View.OnClickListener {
    public final PhysiologyGoalsSettingActivity settingActivity;

    public FinishClickListener(PhysiologyGoalsSettingActivity physiologyGoalsSettingActivity) {
        this.settingActivity = physiologyGoalsSettingActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PhysiologyGoalsSettingActivity physiologyGoalsSettingActivity = this.settingActivity;
        physiologyGoalsSettingActivity.finish();
    }
}
