/*
 * Click listener held by a WeightDetailMonthFragment that opens WeightUnit through the fragment's
 * startTo. The clicked view is ignored, so the listener does the same thing on any view.
 */
package app.weight.monthclicks;

import android.view.View;

import com.dradanor.orunningplus.base.BaseFragment;
import com.dradanor.orunningplus.function.details.weightDetails.month.WeightDetailMonthFragment;
import com.dradanor.orunningplus.function.weight.WeightUnit;

import kotlin.jvm.internal.Intrinsics;

public final class WeightMonthUnitListener implements View.OnClickListener {

    public final WeightDetailMonthFragment fragment;

    public WeightMonthUnitListener(WeightDetailMonthFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        BaseFragment fragment = this.fragment;
        int i = WeightDetailMonthFragment.companion;
        // Throws if the fragment is null, so a listener built with null fails only when it is
        // clicked.
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.startTo(WeightUnit.class);
    }
}
