/*
 * Save handler for the weight step. It joins the two wheel strings and parses them as a weight,
 * stores that on the user info in kilograms and saves it with saveUserInfoAndNotify. It then moves
 * the welcome flow to the next step.
 */
package app.welcome.listener;

import android.view.View;

import app.device.DeviceRepository;
import app.util.PrefsHelper;
import com.dradanor.orunningplus.function.welcome.WeightFragment;

public final class WeightSaveClickListener implements View.OnClickListener {

    public final WeightFragment weightFragment;

    public WeightSaveClickListener(WeightFragment weightFragment) {

        this.weightFragment = weightFragment;
    }

    public final void onClick(View v) {
        float weight = Float.parseFloat(weightFragment.option1Value + weightFragment.option2Value);
        // pounds are stored as kilograms
        if (PrefsHelper.INSTANCE.getInt("CURR_UNIT", 0) == 1) {
            // For example, "150" and ".5" give 150.5 lb, which is stored as about 68.27 kg.
            weight *= 0.45359236F;
        }

        weightFragment.userInfo.setWeight(weight);
        DeviceRepository.getInstance().saveUserInfoAndNotify(weightFragment.userInfo, false);
        weightFragment.showWelecomNext();
    }
}
