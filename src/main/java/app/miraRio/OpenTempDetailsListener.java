/*
 * Click handler that logs "temp item" and opens TempDetailsActivity, passing the fragment's
 * selected date so the screen opens on the day the user is viewing.
 */
package app.miraRio;

import android.content.Intent;
import android.view.View;

import app.util.AppLogger;

import com.dradanor.orunningplus.function.details.tempDeatails.TempDetailsActivity;
import com.dradanor.orunningplus.function.main.miraRio.MiraRioFragment;

import kotlin.jvm.internal.Intrinsics;

public final class OpenTempDetailsListener implements View.OnClickListener {
    public final MiraRioFragment fragment;

    public OpenTempDetailsListener(MiraRioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        MiraRioFragment this$0 = fragment;
        int requestCode = MiraRioFragment.REQUEST_CODE;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        AppLogger.Logger.log("temp item");
        Intent animTo = new Intent(this$0.getActivity(), TempDetailsActivity.class);
        // As in the other detail listeners, the date is the value of selectedDate.getTime() under
        // the "TodayDate" key, launched through the fragment's startTo.
        animTo.putExtra("TodayDate", this$0.selectedDate.getTime());
        this$0.startTo(animTo);
    }
}
