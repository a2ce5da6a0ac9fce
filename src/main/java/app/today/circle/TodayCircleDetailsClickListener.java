/*
 * Opens DetailsActivity from TodayCircleFragment on a click. It builds an Intent and hands it to
 * AppHelpers.startTodayCircleWithExtra with the extra key "TodayDataType" and the value 16. It
 * then posts a sticky "TodayDate" MessageEvent carrying the fragment's todayDate.
 */
package app.today.circle;

import android.content.Intent;
import android.view.View;

import app.event.MessageEvent;
import app.helpers.AppHelpers;

import com.dradanor.orunningplus.function.details.DetailsActivity;
import com.dradanor.orunningplus.function.main.todayCircle.TodayCircleFragment;

public final class TodayCircleDetailsClickListener implements View.OnClickListener {

    public final TodayCircleFragment fragment;

    public TodayCircleDetailsClickListener(TodayCircleFragment todayCircleFragment) {
        this.fragment = todayCircleFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TodayCircleFragment todayCircleFragment = this.fragment;
        int companion = TodayCircleFragment.Companion;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(todayCircleFragment, "this$0");
        Intent intent = new Intent(todayCircleFragment.getActivity(), DetailsActivity.class);
        // The sticky event is posted on whatever startTodayCircleWithExtra returns. The date is
        // read at click time, so it matches the day the fragment currently shows.
        AppHelpers.startTodayCircleWithExtra(intent, "TodayDataType", 16, todayCircleFragment, intent).postSticky(new MessageEvent("TodayDate", todayCircleFragment.todayDate));
    }
}
