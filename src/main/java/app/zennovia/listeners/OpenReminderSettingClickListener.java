/*
 * Starts PhysiologyGoalsSettingRemindActivity from PhysiologyGoalsSettingActivity, then changes
 * three image views on the launching screen.
 */
package app.zennovia.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.dradanor.orunningplus.function.zennoVia.PhysiologyGoalsSettingActivity;
import com.dradanor.orunningplus.function.zennoVia.PhysiologyGoalsSettingRemindActivity;

import app.agps.ViewIds;
import kotlin.jvm.internal.Intrinsics;

public final class OpenReminderSettingClickListener implements View.OnClickListener {
    public final PhysiologyGoalsSettingActivity activity;

    @Override
    public final void onClick(View view) {
        PhysiologyGoalsSettingActivity activity = this.activity;
        int requestCode = PhysiologyGoalsSettingActivity.requestCode;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The activity is started first. The four visibility calls after it leave sb_voice2 and
        // sb_voice4 GONE and sb_voice3 VISIBLE, because sb_voice3 is hidden and then shown again.
        activity.startActivity(new Intent(activity, PhysiologyGoalsSettingRemindActivity.class));
        ((ImageView) activity._$_findCachedViewById(ViewIds.sb_voice2)).setVisibility(View.GONE);
        ((ImageView) activity._$_findCachedViewById(ViewIds.sb_voice3)).setVisibility(View.GONE);
        ((ImageView) activity._$_findCachedViewById(ViewIds.sb_voice4)).setVisibility(View.GONE);
        ((ImageView) activity._$_findCachedViewById(ViewIds.sb_voice3)).setVisibility(View.VISIBLE);
    }

    public OpenReminderSettingClickListener(PhysiologyGoalsSettingActivity activity) {
        super();
        this.activity = activity;
    }
}
