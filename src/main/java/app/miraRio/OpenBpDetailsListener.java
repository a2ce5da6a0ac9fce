/*
 * Click handler that opens BPDetailsActivity from a MiraRioFragment and passes the fragment's
 * selected date, so the details screen shows the day the user is viewing.
 */
package app.miraRio;

import android.content.Intent;
import android.view.View;

import com.dradanor.orunningplus.function.details.bpDeatails.BPDetailsActivity;
import com.dradanor.orunningplus.function.main.miraRio.MiraRioFragment;

import kotlin.jvm.internal.Intrinsics;

public final class OpenBpDetailsListener implements View.OnClickListener {
    public final MiraRioFragment fragment;

    public OpenBpDetailsListener(MiraRioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        MiraRioFragment this$0 = fragment;
        int requestCode = MiraRioFragment.REQUEST_CODE;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intent animTo = new Intent(this$0.getActivity(), BPDetailsActivity.class);
        // The date is sent as the value of selectedDate.getTime() under the "TodayDate" key.
        // startTo then launches the intent.
        animTo.putExtra("TodayDate", this$0.selectedDate.getTime());
        this$0.startTo(animTo);
    }
}
