/*
 * Opens TempDetailsActivity on a click and logs a fixed "temp item" line. The day is passed as an
 * Intent extra named "TodayDate" holding todayDate.getTime(), rather than as a sticky event as the
 * other details listeners do.
 */
package app.today.circle;

import android.content.Intent;
import android.view.View;

import app.util.AppLogger;

import com.dradanor.orunningplus.function.details.tempDeatails.TempDetailsActivity;
import com.dradanor.orunningplus.function.main.todayCircle.TodayCircleFragment;

public final class TempDetailsClickListener implements View.OnClickListener {

    public final TodayCircleFragment fragment;

    public TempDetailsClickListener(TodayCircleFragment todayCircleFragment) {
        this.fragment = todayCircleFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TodayCircleFragment todayCircleFragment = this.fragment;
        int companion = TodayCircleFragment.Companion;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(todayCircleFragment, "this$0");
        AppLogger.Logger.log("temp item");
        Intent intent = new Intent(todayCircleFragment.getActivity(), TempDetailsActivity.class);
        // The extra holds whatever getTime() returns, so the receiving screen must read it with
        // the matching type.
        intent.putExtra("TodayDate", todayCircleFragment.todayDate.getTime());
        todayCircleFragment.startTo(intent);
    }
}
