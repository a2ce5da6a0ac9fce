/*
 * Passes the WeightUnit class to the weight day fragment's startTo when tapped; like the add and
 * show-all listeners, it keeps only the fragment reference.
 */
package app.ui.weight.seek;

import android.view.View;

import com.dradanor.orunningplus.function.details.weightDetails.day.WeightDetailDayFragment;
import com.dradanor.orunningplus.function.weight.WeightUnit;

public final class WeightUnitClickListener implements View.OnClickListener {
    public final WeightDetailDayFragment fragment;

    public WeightUnitClickListener(WeightDetailDayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.startTo(WeightUnit.class);
    }
}
