/*
 * Opens MessageRemindActivity from PhysiologyGoalsSettingRemindActivity through
 * BaseActivity.startTo. The reminder-day listeners on that screen store the choice in preferences
 * and close it, so this listener only starts the flow and reads no result back.
 */
package app.zennovia.listeners;

import android.view.View;

import com.dradanor.orunningplus.base.BaseActivity;
import com.dradanor.orunningplus.function.zennoVia.MessageRemindActivity;
import com.dradanor.orunningplus.function.zennoVia.PhysiologyGoalsSettingRemindActivity;

import kotlin.jvm.internal.Intrinsics;

public final class OpenMessageRemindClickListener implements View.OnClickListener {
    public final PhysiologyGoalsSettingRemindActivity activity;

    @Override
    public final void onClick(View view) {
        BaseActivity activity = this.activity;
        int requestCode = PhysiologyGoalsSettingRemindActivity.requestCode;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.startTo(MessageRemindActivity.class);
    }

    public OpenMessageRemindClickListener(final PhysiologyGoalsSettingRemindActivity activity) {
        super();
        this.activity = activity;
    }
}
