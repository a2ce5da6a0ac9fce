/*
 * Chooses where the entry on SystemSetActivity leads from the first_womens_health preference. When
 * the preference is true, it opens PhysiologyGoalsSettingActivity. When it is false or was never
 * written, the default false applies and the first-entry initialization activity opens.
 */
package app.device.query;

import android.view.View;

import com.dradanor.orunningplus.base.BaseActivity;
import com.dradanor.orunningplus.function.settings.SystemSetActivity;
import com.dradanor.orunningplus.function.zennoVia.PhysiologyGoalsSettingActivity;
import com.dradanor.orunningplus.function.zennoVia.firstEntry.InitUserZennoViaActivity;

import app.util.PrefsHelper;

import kotlin.jvm.internal.Intrinsics;

public final class ZennoViaEntryListener implements View.OnClickListener {
    public final SystemSetActivity activity;

    public ZennoViaEntryListener(SystemSetActivity systemSetActivity) {
        this.activity = systemSetActivity;
    }

    @Override
    public final void onClick(View view) {
        BaseActivity baseActivity = this.activity;
        int state = SystemSetActivity.STATE;
        Intrinsics.checkNotNullParameter(baseActivity, "this$0");
        // This listener only reads the flag and never sets it, so the first-entry screen keeps
        // opening until other code stores true. There is no Bluetooth connection check.
        if (PrefsHelper.INSTANCE.getBoolean("first_womens_health", false)) {
            baseActivity.startTo(PhysiologyGoalsSettingActivity.class);
        } else {
            baseActivity.startTo(InitUserZennoViaActivity.class);
        }
    }
}
