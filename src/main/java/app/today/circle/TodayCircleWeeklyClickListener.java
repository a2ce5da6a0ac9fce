/*
 * Starts WeeklyNewspaperActivity from TodayCircleFragment on a click through the fragment's own
 * startActivity. The bare Intent carries no date or extras.
 */
package app.today.circle;

import android.content.Intent;
import android.view.View;

import com.dradanor.orunningplus.function.main.todayCircle.TodayCircleFragment;
import com.dradanor.orunningplus.function.weeklyNewspaper.WeeklyNewspaperActivity;

public final class TodayCircleWeeklyClickListener implements View.OnClickListener {

    public final TodayCircleFragment fragment;

    public TodayCircleWeeklyClickListener(TodayCircleFragment todayCircleFragment) {
        this.fragment = todayCircleFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TodayCircleFragment todayCircleFragment = this.fragment;
        int companion = TodayCircleFragment.Companion;
        // Throws a NullPointerException if the listener was built with a null fragment.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(todayCircleFragment, "this$0");
        todayCircleFragment.startActivity(new Intent(todayCircleFragment.getActivity(), WeeklyNewspaperActivity.class));
    }
}
