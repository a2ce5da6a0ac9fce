/*
 * Closes the cycle reminder settings screen and posts "event_change_menstrual_cycle" on the
 * default EventBus so other components can react. finish() does not end the method, so the event
 * is still posted in the same call after the screen is asked to close.
 */
package app.zennovia.listeners;

import android.app.Activity;
import android.view.View;

import com.dradanor.orunningplus.function.zennoVia.PhysiologyGoalsSettingRemindActivity;

import app.helpers.AppHelpers;
import kotlin.jvm.internal.Intrinsics;
import org.greenrobot.eventbus.EventBus;

public final class FinishCycleSettingClickListener implements View.OnClickListener {
    public final PhysiologyGoalsSettingRemindActivity activity;

    @Override
    public final void onClick(View view) {
        Activity activity = this.activity;
        int requestCode = PhysiologyGoalsSettingRemindActivity.requestCode;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.finish();
        AppHelpers.postStringEvent("event_change_menstrual_cycle", EventBus.getDefault());
    }

    public FinishCycleSettingClickListener(final PhysiologyGoalsSettingRemindActivity activity) {
        super();
        this.activity = activity;
    }
}
