/*
 * Click listener held by a WeightDetailMonthFragment that opens WeightShowAllActivity through the
 * fragment's startTo. The clicked view is not read, so the same instance works for any view it is
 * set on.
 */
package app.weight.monthclicks;

import android.view.View;

import com.dradanor.orunningplus.base.BaseFragment;
import com.dradanor.orunningplus.function.details.weightDetails.month.WeightDetailMonthFragment;
import com.dradanor.orunningplus.function.weight.WeightShowAllActivity;

import kotlin.jvm.internal.Intrinsics;

public final class WeightMonthShowAllListener implements View.OnClickListener {

    public final WeightDetailMonthFragment fragment;

    public WeightMonthShowAllListener(WeightDetailMonthFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        BaseFragment fragment = this.fragment;
        int i = WeightDetailMonthFragment.companion;
        // Throws if the fragment is null, so a listener built with null fails only on the first
        // click.
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.startTo(WeightShowAllActivity.class);
    }
}
