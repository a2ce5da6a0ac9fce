/*
 * Click listener that closes the introductory running plan activity it was built with; the clicked
 * view is not used.
 */
package app.plan.reminder;

import android.view.View;

import com.dradanor.orunningplus.function.plan.IntroductoryRunningPlanActivity;

public final class IntroFinishListener implements View.OnClickListener {
    public final IntroductoryRunningPlanActivity activity;

    @Override
    public final void onClick(View view) {
        activity.finish();
    }

    public IntroFinishListener(IntroductoryRunningPlanActivity activity) {
        this.activity = activity;
    }
}
