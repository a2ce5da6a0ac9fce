/*
 * Click handler that opens DetailsActivity for data type 0 of a MiraRioFragment. The type goes
 * through AppHelpers.startMiraRioWithExtra, and the selected date follows as a sticky MessageEvent
 * rather than as an intent extra.
 */
package app.miraRio;

import android.content.Intent;
import android.view.View;

import app.event.MessageEvent;
import app.helpers.AppHelpers;

import com.dradanor.orunningplus.function.details.DetailsActivity;
import com.dradanor.orunningplus.function.main.miraRio.MiraRioFragment;

import kotlin.jvm.internal.Intrinsics;

public final class OpenDataDetailsTypeZeroListener implements View.OnClickListener {
    public final MiraRioFragment fragment;

    public OpenDataDetailsTypeZeroListener(MiraRioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        MiraRioFragment this$0 = fragment;
        int requestCode = MiraRioFragment.REQUEST_CODE;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intent animTo = new Intent(this$0.getActivity(), DetailsActivity.class);
        // The key "TodayDataType" with the value 0 picks which data this DetailsActivity shows.
        // The "TodayDate" event carries selectedDate itself, not its getTime() value.
        AppHelpers.startMiraRioWithExtra(animTo, "TodayDataType", 0, fragment, animTo)
                .postSticky(new MessageEvent("TodayDate", this$0.selectedDate));
    }
}
