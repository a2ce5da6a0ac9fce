/*
 * Click handler that opens WeeklyNewspaperActivity from the today fragment. It builds an explicit
 * Intent from the fragment's host activity and starts it with the fragment's own startActivity,
 * not the startTo helper that the diagnostics listener uses.
 */
package app.today.callbacks;

import android.content.Intent;
import android.view.View;

import com.dradanor.orunningplus.function.main.today.TodayFragment;
import com.dradanor.orunningplus.function.weeklyNewspaper.WeeklyNewspaperActivity;

import org.jetbrains.annotations.NotNull;

public final class OpenNewspaperClickListener implements View.OnClickListener {

    @NotNull
    public final TodayFragment fragment;

    @Override
    public final void onClick(View it) {
        TodayFragment this$0 = fragment;
        this$0.startActivity(new Intent(this$0.getActivity(), WeeklyNewspaperActivity.class));
    }

    public OpenNewspaperClickListener(@NotNull TodayFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
