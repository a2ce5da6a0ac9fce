/*
 * Opens the AGPS screen from the general settings screen: a click on the bound view calls the
 * activity's startTo with AGPSActivity. The listener keeps only the activity it was built with.
 */
package app.setting.click;

import android.view.View;

import com.dradanor.orunningplus.base.BaseActivity;
import com.dradanor.orunningplus.function.agps.AGPSActivity;
import com.dradanor.orunningplus.function.general.SettingGeneralActivity;

public final class AgpsClickListener implements View.OnClickListener {

    public final SettingGeneralActivity activity;

    public AgpsClickListener(SettingGeneralActivity settingGeneralActivity) {
        this.activity = settingGeneralActivity;
    }

    @Override
    public final void onClick(View view) {
        BaseActivity activity = this.activity;
        activity.startTo(AGPSActivity.class);
    }
}
