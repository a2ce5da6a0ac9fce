/*
 * Moves from the goals intro page to the next welcome step on click.
 */
package app.welcome.goal;

import android.view.View;

import com.dradanor.orunningplus.function.welcome.goal.GoalsFragment;

import kotlin.jvm.internal.Intrinsics;

public final class GoalsNextListener implements View.OnClickListener {
    public final GoalsFragment fragment;

    public GoalsNextListener(GoalsFragment goalsFragment) {
        this.fragment = goalsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        GoalsFragment goalsFragment = this.fragment;
        int requestCode = GoalsFragment.REQUEST_CODE;
        Intrinsics.checkNotNullParameter(goalsFragment, "this$0");
        // No goal value is read or saved on this page; the click only moves forward.
        goalsFragment.showWelecomNext();
    }
}
