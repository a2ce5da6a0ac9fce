/*
 * Opens DetailsActivity from the fragment on a click. It builds an Intent and hands it to
 * AppHelpers.startMiraRioWithExtra with the extra key "TodayDataType" and the value 16. It then
 * posts a sticky "TodayDate" MessageEvent carrying the fragment's todayDate.
 */
package app.miraRio;

import android.content.Intent;
import android.view.View;

import app.event.MessageEvent;
import app.helpers.AppHelpers;

import com.dradanor.orunningplus.function.details.DetailsActivity;
import com.dradanor.orunningplus.function.main.miraRio.MiraRioFragment;

public final class BloodPressureDetailsClickListener implements View.OnClickListener {

    public final MiraRioFragment fragment;

    public BloodPressureDetailsClickListener(MiraRioFragment miraRioFragment) {
        this.fragment = miraRioFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MiraRioFragment miraRioFragment = this.fragment;
        int companion = MiraRioFragment.Companion;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(miraRioFragment, "this$0");
        Intent intent = new Intent(miraRioFragment.getActivity(), DetailsActivity.class);
        // The sticky event is posted on whatever startMiraRioWithExtra returns. The date is read
        // at click time, so it matches the day the fragment currently shows.
        AppHelpers.startMiraRioWithExtra(intent, "TodayDataType", 16, miraRioFragment, intent).postSticky(new MessageEvent("TodayDate", miraRioFragment.todayDate));
    }
}
