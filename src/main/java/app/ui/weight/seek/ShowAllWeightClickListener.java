/*
 * Passes WeightShowAllActivity's class to the weight day fragment's startTo on tap, like the add
 * and unit listeners, which differ only in the class they pass.
 */
package app.ui.weight.seek;

import android.view.View;

import com.dradanor.orunningplus.function.details.weightDetails.day.WeightDetailDayFragment;
import com.dradanor.orunningplus.function.weight.WeightShowAllActivity;

public final class ShowAllWeightClickListener implements View.OnClickListener {
    public final WeightDetailDayFragment fragment;

    public ShowAllWeightClickListener(WeightDetailDayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.startTo(WeightShowAllActivity.class);
    }
}
