/*
 * Steps back from the step goal page to the previous welcome page.
 */
package app.welcome.goal;

import android.view.View;

import com.dradanor.orunningplus.function.welcome.goal.GoalsStepFragment;

import kotlin.jvm.internal.Intrinsics;

public final class GoalsStepPrevListener implements View.OnClickListener {
    public final GoalsStepFragment fragment;

    public GoalsStepPrevListener(GoalsStepFragment goalsStepFragment) {
        this.fragment = goalsStepFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        GoalsStepFragment goalsStepFragment = this.fragment;
        int requestCode = GoalsStepFragment.REQUEST_CODE;
        Intrinsics.checkNotNullParameter(goalsStepFragment, "this$0");
        // The current stepGoal is not copied into UserInfo or saved on this path, so going back
        // does not store it.
        goalsStepFragment.showWelecomPrevious();
    }
}
