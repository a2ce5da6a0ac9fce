package app.ui.weight.seek;

import android.view.View;

import com.dradanor.orunningplus.function.details.weightDetails.day.WeightDetailDayFragment;
import com.dradanor.orunningplus.view.them.ThemeTextView;

import app.agps.ViewIds;
import app.util.PrefsHelper;
import app.helpers.AppHelpers;

/**
 * Confirm button of the weight target popup: it shows the target, saves it and closes.
 */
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
        // The label shows targetWeight before any unit conversion; only the saved value is
        // converted.
        int target = fragment.targetWeight;
        fragment.weightInfo.getWeight();
        int unit = fragment.weightUnit;
        // Unit 0 keeps the value, the other units are converted before saving
        if (unit != 0) {
            float converted;
            // For unit 2, target 70 gives 154.32, remainder 0.32 over 11 times 14, so 11.032,
            // formatted 11.0.
            if (unit == 2) {
                float pounds = target * 2.2046225F;
                float divisor = 14;
                float remainder = pounds % divisor;
                // Remainders beyond plus or minus 9 are scaled by 100 instead of 10.
                if (!(Float.parseFloat(String.valueOf(remainder)) > 9.0F) && !(Float.parseFloat(String.valueOf(remainder)) < -9.0F)) {
                    converted = app.util.numfmt.FloatRounderKt.roundFloat(remainder / 10 + (pounds - remainder) / divisor, "0.0");
                } else {
                    float value = remainder / 100 + (pounds - remainder) / divisor;
                    converted = remainder < 11.0F ? app.util.numfmt.FloatRounderKt.roundFloat(value, "0.00") : app.util.numfmt.FloatRounderKt.roundFloat(value, "0.00");
                }
            } else {
                // For example, target 70 gives 31.75, formatted 31.8.
                converted = app.util.numfmt.FloatRounderKt.roundFloat(target * 0.45359236F, "0.0");
            }
            // Rounded to the nearest whole kg, so 11.0 saves 11 and 31.8 saves 32.
            target = Math.round(converted);
        }
        PrefsHelper.INSTANCE.putValue("weight_target", target);
        fragment.popupWindow.dismiss();
    }
}
