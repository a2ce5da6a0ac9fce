/*
 * Click listener that closes the plan setting change days activity it was built with; it ignores
 * the clicked view.
 */
package app.plan.reminder;

import android.view.View;

import com.dradanor.orunningplus.function.plan.PlanSettingChangeDaysActivity;

public final class PlanChangeFinishListener implements View.OnClickListener {
    public final PlanSettingChangeDaysActivity activity;

    @Override
    public final void onClick(View view) {
        activity.finish();
    }

    public PlanChangeFinishListener(PlanSettingChangeDaysActivity activity) {
        this.activity = activity;
    }
}
