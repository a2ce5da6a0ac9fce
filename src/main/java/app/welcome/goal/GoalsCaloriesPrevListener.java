/*
 * Steps back from the calorie goal page to the previous welcome page.
 */
package app.welcome.goal;

import android.view.View;

import com.dradanor.orunningplus.function.welcome.goal.GoalsCaloricesFragment;

import kotlin.jvm.internal.Intrinsics;

public final class GoalsCaloriesPrevListener implements View.OnClickListener {
    public final GoalsCaloricesFragment fragment;

    public GoalsCaloriesPrevListener(GoalsCaloricesFragment goalsCaloricesFragment) {
        this.fragment = goalsCaloricesFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        GoalsCaloricesFragment goalsCaloricesFragment = this.fragment;
        int requestCode = GoalsCaloricesFragment.REQUEST_CODE;
        Intrinsics.checkNotNullParameter(goalsCaloricesFragment, "this$0");
        // Nothing is copied into UserInfo or saved on this path, so a value picked on this page is
        // not stored by going back.
        goalsCaloricesFragment.showWelecomPrevious();
    }
}
