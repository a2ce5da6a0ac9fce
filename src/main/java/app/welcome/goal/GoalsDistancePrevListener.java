/*
 * Steps back from the distance goal page to the previous welcome page.
 */
package app.welcome.goal;

import android.view.View;

import com.dradanor.orunningplus.function.welcome.goal.GoalsDistanceFragment;

import kotlin.jvm.internal.Intrinsics;

public final class GoalsDistancePrevListener implements View.OnClickListener {
    public final GoalsDistanceFragment fragment;

    public GoalsDistancePrevListener(GoalsDistanceFragment goalsDistanceFragment) {
        this.fragment = goalsDistanceFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        GoalsDistanceFragment goalsDistanceFragment = this.fragment;
        int requestCode = GoalsDistanceFragment.REQUEST_CODE;
        Intrinsics.checkNotNullParameter(goalsDistanceFragment, "this$0");
        // Going back neither copies the distance into UserInfo nor saves it, so the current pick
        // is not stored on this path.
        goalsDistanceFragment.showWelecomPrevious();
    }
}
