/*
 * Opens PlanSettingRemindersActivity when clicked by handing its class to startTo, which the
 * stored PlanSettingsActivity inherits from BaseActivity; the clicked view itself is not used.
 */
package app.plan.reminder;

import android.view.View;

import com.dradanor.orunningplus.base.BaseActivity;
import com.dradanor.orunningplus.function.plan.PlanSettingRemindersActivity;
import com.dradanor.orunningplus.function.plan.PlanSettingsActivity;

public final class PlanRemindersClickListener implements View.OnClickListener {
    public final PlanSettingsActivity activity;

    @Override
    public final void onClick(View view) {
        BaseActivity this$0 = this.activity;
        this$0.startTo(PlanSettingRemindersActivity.class);
    }

    public PlanRemindersClickListener(PlanSettingsActivity activity) {
        this.activity = activity;
    }
}
