/*
 * Opens the calendar physiology screen on a click by passing CalenderPhysiologyActivity's class to
 * the fragment's startTo. Unlike the details listeners, it sends no date and no data type.
 */
package app.miraRio;

import android.view.View;

import com.dradanor.orunningplus.function.main.miraRio.MiraRioFragment;
import com.dradanor.orunningplus.function.zennoVia.CalenderPhysiologyActivity;

public final class CalendarClickListener implements View.OnClickListener {

    public final MiraRioFragment fragment;

    public CalendarClickListener(MiraRioFragment miraRioFragment) {
        this.fragment = miraRioFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MiraRioFragment miraRioFragment = this.fragment;
        int companion = MiraRioFragment.Companion;
        // Throws a NullPointerException if the listener was built with a null fragment.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(miraRioFragment, "this$0");
        miraRioFragment.startTo(CalenderPhysiologyActivity.class);
    }
}
