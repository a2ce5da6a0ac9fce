/*
 * Click listener that passes its introductory running plan activity to ShareUtils.Companion.share
 * in both argument positions; the clicked view is not used.
 */
package app.plan.reminder;

import android.view.View;

import com.dradanor.orunningplus.function.plan.IntroductoryRunningPlanActivity;

import app.util.ShareUtils;

public final class IntroShareListener implements View.OnClickListener {
    public final IntroductoryRunningPlanActivity activity;

    @Override
    public final void onClick(View view) {
        ShareUtils.Companion.share(activity, activity);
    }

    public IntroShareListener(IntroductoryRunningPlanActivity activity) {
        this.activity = activity;
    }
}
