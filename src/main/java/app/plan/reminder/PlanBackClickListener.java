/*
 * Finishes the PlanSettingsActivity given to the constructor whenever the view this listener is
 * attached to is clicked, closing that settings screen.
 */
package app.plan.reminder;

import android.app.Activity;
import android.view.View;

import com.dradanor.orunningplus.function.plan.PlanSettingsActivity;

public final class PlanBackClickListener implements View.OnClickListener {
    public final PlanSettingsActivity activity;

    @Override
    public final void onClick(View view) {
        Activity this$0 = this.activity;
        this$0.finish();
    }

    public PlanBackClickListener(PlanSettingsActivity activity) {
        this.activity = activity;
    }
}
