/*
 * Click handler that closes the reminder settings screen by calling finish() on the activity it
 * holds. It writes no preferences, so any edits are saved only by the save handler.
 */
package app.plan.reminder;

import android.app.Activity;
import android.view.View;

import com.dradanor.orunningplus.function.plan.PlanSettingRemindersActivity;

public final class CloseClickListener implements View.OnClickListener {
    public final PlanSettingRemindersActivity activity;

    public CloseClickListener(PlanSettingRemindersActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Activity planSettingRemindersActivity = this.activity;
        int tag = PlanSettingRemindersActivity.tag;
        planSettingRemindersActivity.finish();
    }
}
