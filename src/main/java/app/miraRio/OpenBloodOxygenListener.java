/*
 * Click handler that opens BloodOxygenActivity from a MiraRioFragment and hands it the fragment's
 * selected date, so the new screen starts on the day the user is viewing.
 */
package app.miraRio;

import android.content.Intent;
import android.view.View;

import com.dradanor.orunningplus.function.main.miraRio.MiraRioFragment;
import com.dradanor.osportplus.function.bloodoxygen.BloodOxygenActivity;

import kotlin.jvm.internal.Intrinsics;

public final class OpenBloodOxygenListener implements View.OnClickListener {
    public final MiraRioFragment fragment;

    public OpenBloodOxygenListener(MiraRioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        MiraRioFragment this$0 = fragment;
        int requestCode = MiraRioFragment.REQUEST_CODE;
        // This check fails fast if the listener was built with a null fragment.
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intent animTo = new Intent(this$0.getActivity(), BloodOxygenActivity.class);
        // The date travels as the value of selectedDate.getTime() under the "TodayDate" key. The
        // fragment's startTo then launches the intent.
        animTo.putExtra("TodayDate", this$0.selectedDate.getTime());
        this$0.startTo(animTo);
    }
}
