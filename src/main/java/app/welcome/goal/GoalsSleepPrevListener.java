/*
 * Steps back from the sleep goal page to the previous welcome page.
 */
package app.welcome.goal;

import android.view.View;

import com.dradanor.orunningplus.function.welcome.goal.GoalsSleepFragment;

import kotlin.jvm.internal.Intrinsics;

public final class GoalsSleepPrevListener implements View.OnClickListener {
    public final GoalsSleepFragment fragment;

    public GoalsSleepPrevListener(GoalsSleepFragment goalsSleepFragment) {
        this.fragment = goalsSleepFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        GoalsSleepFragment goalsSleepFragment = this.fragment;
        int requestCode = GoalsSleepFragment.REQUEST_CODE;
        Intrinsics.checkNotNullParameter(goalsSleepFragment, "this$0");
        // The hour and minute values are neither parsed nor saved here, so a bad value cannot
        // block going back.
        goalsSleepFragment.showWelecomPrevious();
    }
}
