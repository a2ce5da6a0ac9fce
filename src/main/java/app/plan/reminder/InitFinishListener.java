/*
 * Click listener that closes the initialize-running activity it was built with; it ignores the
 * clicked view and keeps no other state.
 */
package app.plan.reminder;

import android.view.View;

import com.dradanor.orunningplus.function.plan.InitializeRunningActivity;

public final class InitFinishListener implements View.OnClickListener {
    public final InitializeRunningActivity activity;

    @Override
    public final void onClick(View view) {
        activity.finish();
    }

    public InitFinishListener(InitializeRunningActivity activity) {
        this.activity = activity;
    }
}
