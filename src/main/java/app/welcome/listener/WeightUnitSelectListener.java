/*
 * Handler for the weight unit wheel. It refills the option list in place with whole-number weights
 * for the chosen unit, records the unit in two preferences and rebinds the first weight wheel to
 * the list.
 */
package app.welcome.listener;

import app.helpers.AppHelpers;
import app.agps.ViewIds;
import app.util.PrefsHelper;
import com.dradanor.orunningplus.function.welcome.WeightFragment;
import com.dradanor.orunningplus.view.WheelView.listener.OnItemSelectedListener;
import com.dradanor.orunningplus.view.WheelView.view.WheelView;

import java.util.List;

public final class WeightUnitSelectListener implements OnItemSelectedListener {

    public final List options;
    public final WeightFragment weightFragment;

    public WeightUnitSelectListener(List options, WeightFragment weightFragment) {

        this.options = options;
        this.weightFragment = weightFragment;
    }

    @Override
    public final void onItemSelected(int index) {
        // The list passed in is changed in place, so any other code holding the same list sees the
        // new contents.
        options.clear();
        int i = 15;
        if (index == 0) {
            // This adds 186 entries, 15 through 200.
            while (i < 201) {
                options.add(String.valueOf(i));
                i++;
            }

            // CURR_UNIT is the preference the weight save handler reads to decide whether to
            // convert pounds to kilograms.
            PrefsHelper.INSTANCE.putValue("CURR_UNIT", 0);
            PrefsHelper.INSTANCE.putValue("CURR_UNIT_WEIGHT", 0);
        } else {
            // kilograms converted to pounds
            while (i < 201) {
                // The same 186 source values are divided by the pound factor and truncated. For
                // example, 15 gives 33 and 200 gives 440.
                options.add(String.valueOf((int) (i / 0.45359236F)));
                i++;
            }

            PrefsHelper.INSTANCE.putValue("CURR_UNIT", 1);
            PrefsHelper.INSTANCE.putValue("CURR_UNIT_WEIGHT", 1);
        }

        AppHelpers.setWheelAdapter(options, (WheelView) weightFragment._$_findCachedViewById(ViewIds.wv_one));
    }
}
