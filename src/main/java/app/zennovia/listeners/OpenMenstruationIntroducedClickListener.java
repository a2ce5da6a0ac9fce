/*
 * Opens MenstruationIntroducedActivity from the cycle reminder settings screen through
 * BaseActivity.startTo. Nothing is saved. The null check on the captured activity throws before
 * any navigation if the listener was constructed with null.
 */
package app.zennovia.listeners;

import android.view.View;

import com.dradanor.orunningplus.base.BaseActivity;
import com.dradanor.orunningplus.function.zennoVia.MenstruationIntroducedActivity;
import com.dradanor.orunningplus.function.zennoVia.PhysiologyGoalsSettingRemindActivity;

import kotlin.jvm.internal.Intrinsics;

public final class OpenMenstruationIntroducedClickListener implements View.OnClickListener {
    public final PhysiologyGoalsSettingRemindActivity activity;

    @Override
    public final void onClick(View view) {
        BaseActivity activity = this.activity;
        int requestCode = PhysiologyGoalsSettingRemindActivity.requestCode;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.startTo(MenstruationIntroducedActivity.class);
    }

    public OpenMenstruationIntroducedClickListener(PhysiologyGoalsSettingRemindActivity activity) {
        super();
        this.activity = activity;
    }
}
