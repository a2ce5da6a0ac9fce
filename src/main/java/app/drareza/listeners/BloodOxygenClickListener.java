/*
 * Opens the blood oxygen screen when the fragment's view is clicked. It builds an explicit Intent
 * from the fragment's host activity, adds the fragment's todayDate, and lets the fragment's
 * startTo do the launch.
 */
package app.drareza.listeners;

import android.content.Intent;
import android.view.View;

import com.dradanor.orunningplus.function.main.icMiraRio.IcMiraRioFragment;
import com.dradanor.osportplus.function.bloodoxygen.BloodOxygenActivity;

import kotlin.jvm.internal.Intrinsics;

public final class BloodOxygenClickListener implements View.OnClickListener {
    public final IcMiraRioFragment fragment;

    public BloodOxygenClickListener(IcMiraRioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int defaultValue = IcMiraRioFragment.DEFAULT_VALUE;
        // Throws NullPointerException if the constructor was given a null fragment, before any
        // intent is built.
        Intrinsics.checkNotNullParameter(this.fragment, "this$0");
        Intent intent = new Intent(this.fragment.getActivity(), BloodOxygenActivity.class);
        // getTime() yields epoch milliseconds, so "TodayDate" is stored as a long extra, not as a
        // Date object.
        intent.putExtra("TodayDate", this.fragment.todayDate.getTime());
        this.fragment.startTo(intent);
    }
}
