/*
 * Passes WeightAddActivity's class to the weight day fragment's startTo when the view is tapped;
 * the listener keeps only the fragment reference.
 */
package app.ui.weight.seek;

import android.view.View;

import com.dradanor.orunningplus.function.details.weightDetails.day.WeightDetailDayFragment;
import com.dradanor.orunningplus.function.weight.WeightAddActivity;

public final class AddWeightClickListener implements View.OnClickListener {
    public final WeightDetailDayFragment fragment;

    public AddWeightClickListener(WeightDetailDayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.startTo(WeightAddActivity.class);
    }
}
