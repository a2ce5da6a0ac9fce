/*
 * Click listener held by a WeightDetailWeekFragment that opens WeightAddActivity through the
 * fragment's startTo. The clicked view is ignored, so it acts the same on any view it is attached
 * to.
 */
package app.weight.weekclicks;

import android.view.View;

import com.dradanor.orunningplus.base.BaseFragment;
import com.dradanor.orunningplus.function.details.weightDetails.week.WeightDetailWeekFragment;
import com.dradanor.orunningplus.function.weight.WeightAddActivity;

import kotlin.jvm.internal.Intrinsics;

public final class WeightWeekAddListener implements View.OnClickListener {

    public final WeightDetailWeekFragment fragment;

    public WeightWeekAddListener(WeightDetailWeekFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        BaseFragment fragment = this.fragment;
        int i = WeightDetailWeekFragment.companion;
        // Throws if the fragment is null, so a listener built with null fails only when it is
        // clicked.
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.startTo(WeightAddActivity.class);
    }
}
