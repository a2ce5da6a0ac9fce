/*
 * Confirms the weight target picked in the popup. The fragment's targetWeight is shown in the max
 * weight text as picked, converted to whole kilograms unless the unit is 0, saved under
 * "weight_target", and the shared popup is then dismissed.
 */
package app.ui.weight.seek;

import android.view.View;

import com.dradanor.orunningplus.function.details.weightDetails.day.WeightDetailDayFragment;
import com.dradanor.orunningplus.view.them.ThemeTextView;

import app.agps.ViewIds;
import app.util.PrefsHelper;
import app.helpers.AppHelpers;

public final class WeightTargetConfirmClickListener implements View.OnClickListener {
    public final WeightDetailDayFragment fragment;

    public WeightTargetConfirmClickListener(WeightDetailDayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        WeightDetailDayFragment fragment = this.fragment;
        ((ThemeTextView) fragment._$_findCachedViewById(ViewIds.tv_weight_max))
                .setText(new StringBuilder("").append(fragment.targetWeight).toString());
        int target = fragment.targetWeight;
        fragment.weightInfo.getWeight();
        int unit = fragment.weightUnit;
        // Unit 0 keeps the value, the other units are converted before saving
        if (unit != 0) {
            float converted;
            // For unit 2 (stones of 14 pounds), target 11 gives 154 pounds, 69.85 kg, formatted
            // 69.9.
            if (unit == 2) {
                float pounds = target * 14;
                // 0.45359236 is kilograms per pound; roundFloat with the pattern "0.0" keeps one
                // decimal before the final whole-number rounding.
                converted = app.util.numfmt.FloatRounderKt.roundFloat(pounds * 0.45359236F, "0.0");
            } else {
                converted = app.util.numfmt.FloatRounderKt.roundFloat(target * 0.45359236F, "0.0");
            }
            // Rounded to the nearest whole kg, so 69.9 saves 70 and 31.8 saves 32.
            target = Math.round(converted);
        }
        // Stored as an int; the seekbar popup reads this key back as its start position the next
        // time it opens.
        PrefsHelper.INSTANCE.putValue("weight_target", target);
        fragment.popupWindow.dismiss();
    }
}
