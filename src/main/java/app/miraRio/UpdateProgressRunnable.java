/*
 * Runnable that writes one StepBean's step, distance and calorie totals into three ProgressCircle
 * views of a MiraRioFragment. Each circle gets a centre value and a fill percent against the
 * fragment's stepTarget, distanceTarget or calorieTarget. Each view lookup is null-checked, so a
 * missing view only skips its own update. Distance is shown as is unless the CURR_UNIT pref is 1,
 * in which case it is converted to miles and labelled with the imdistanceunit string.
 */
package app.miraRio;

import app.agps.ViewIds;
import app.helpers.AppHelpers;
import app.util.PrefsHelper;

import com.dradanor.orunningplus.OSportApplciation;
import com.dradanor.orunningplus.bean.StepBean;
import com.dradanor.orunningplus.function.main.miraRio.MiraRioFragment;
import com.dradanor.orunningplus.view.Progress.ProgressCircle;
import com.dradanor.reflexactive.R;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class UpdateProgressRunnable implements Runnable {
    public final MiraRioFragment fragment;
    /**
     * The snapshot shown. It is fixed when the runnable is built, so later changes to the bean's
     * source are not picked up.
     */
    public final StepBean stepBean;

    public UpdateProgressRunnable(MiraRioFragment fragment, StepBean stepBean) {
        this.fragment = fragment;
        this.stepBean = stepBean;
    }

    @Override
    public final void run() {
        MiraRioFragment this$0 = fragment;
        StepBean it = stepBean;
        int requestCode = MiraRioFragment.REQUEST_CODE;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // These checks fail fast if the runnable was built with a null fragment or StepBean.
        Intrinsics.checkNotNullParameter(it, "$it");
        // Step
        int pc_step = ViewIds.pc_step;
        // The view is looked up again before each setter. A null result skips only that setter.
        ProgressCircle pc_step1 = (ProgressCircle) this$0._$_findCachedViewById(pc_step);
        if (pc_step1 != null) {
            pc_step1.setCenterInt(it.getStep());
        }
        ProgressCircle pc_step2 = (ProgressCircle) this$0._$_findCachedViewById(pc_step);
        if (pc_step2 != null) {
            // The float cast gives a fractional ratio. For example, 6000 steps with stepTarget
            // 8000 gives 0.75, and 10000 gives 1.25, so the ratio can pass 1. A zero target yields
            // Infinity or NaN, not an exception.
            pc_step2.setPercent(((float) it.getStep()) / this$0.stepTarget);
        }

        // Distance
        float distance = it.getDistance();
        String[] stringIdArr = new String[2];
        stringIdArr[0] = AppHelpers.getStringResource(OSportApplciation.Companion, R.string.kmdistanceunit, "getContext().resources.getString(id)");
        // Index 1 is the unit label shown beside the miles value below.
        stringIdArr[1] = AppHelpers.getStringResource(OSportApplciation.Companion, R.string.imdistanceunit, "getContext().resources.getString(id)");
        // The pref defaults to 0 when unset. Only the value 1 picks miles, and any other value
        // keeps the distance as is.
        int getInt = PrefsHelper.INSTANCE.getInt("CURR_UNIT", 0);

        if (getInt != 1) {
            // Set distance to circle progress
            ProgressCircle pc_distance = (ProgressCircle) this$0._$_findCachedViewById(ViewIds.pc_distance);
            if (pc_distance != null) {
                // The other branch passes the float unrounded and sets no unit label here.
                pc_distance.setCenterFloat(distance);
            }
        } else {
            // Distance in miles
            float f = 0.6213712f * distance;
            // Update
            ProgressCircle pc_distance = (ProgressCircle) this$0._$_findCachedViewById(ViewIds.pc_distance);
            if (pc_distance != null) {
                // The format from the "0.00" pattern is given US symbols with a '.' separator and
                // HALF_UP rounding. For example, 5 becomes 3.106856 miles, shown as "3.11", and
                // 1.5 becomes 0.9320568, shown as "0.93".
                DecimalFormat df = AppHelpers.createDecimalFormat("0.00", "formart", "0.00");
                DecimalFormatSymbols decimalFormatSymbols = DecimalFormatSymbols.getInstance(Locale.US);
                decimalFormatSymbols.setDecimalSeparator('.');
                df.setDecimalFormatSymbols(decimalFormatSymbols);
                df.setRoundingMode(RoundingMode.HALF_UP);
                String format = df.format(Float.valueOf(f));
                Intrinsics.checkNotNullExpressionValue(format, "df.format(number)");
                String from_Number = format;
                String from_Unit = stringIdArr[1];
                // The miles branch sets the centre text and the bottom unit label together. The
                // other branch sets only the centre number.
                pc_distance.setCenterAndBottomStr(from_Number, from_Unit);
            }
        }
        // Update progress circle
        ProgressCircle pc_distance = (ProgressCircle) this$0._$_findCachedViewById(ViewIds.pc_distance);
        if (pc_distance != null) {
            // The fill always uses the unconverted getDistance(). For example, 3 against a
            // distanceTarget of 5 gives 0.6, so switching units changes the text but not the fill.
            pc_distance.setPercent(it.getDistance() / this$0.distanceTarget);
        }

        // Calories
        float calorie = it.getCalorie();
        DecimalFormat df = AppHelpers.createDecimalFormat("0.00", "formart", "0.00");
        DecimalFormatSymbols decimalFormatSymbols = DecimalFormatSymbols.getInstance(Locale.US);
        decimalFormatSymbols.setDecimalSeparator('.');
        df.setDecimalFormatSymbols(decimalFormatSymbols);
        df.setRoundingMode(RoundingMode.HALF_UP);
        String format = df.format(Float.valueOf(calorie));
        Intrinsics.checkNotNullExpressionValue(format, "df.format(number)");
        // Formatting and then parsing back rounds calories to two decimals, for example 123.456 to
        // "123.46" to 123.46f. With the US symbols the text keeps '.', so parseFloat will not fail
        // on a locale comma.
        float f4 = Float.parseFloat(format);
        // Update
        int pc_calories = ViewIds.pc_calories;
        ProgressCircle pc_calories1 = (ProgressCircle) this$0._$_findCachedViewById(pc_calories);
        if (pc_calories1 != null) {
            pc_calories1.setCenterFloat(f4);
        }
        ProgressCircle pc_calories2 = (ProgressCircle) this$0._$_findCachedViewById(pc_calories);
        if (pc_calories2 != null) {
            // As with distance, the fill uses the unrounded getCalorie() against calorieTarget, so
            // rounding the centre value does not change the fill.
            pc_calories2.setPercent(it.getCalorie() / this$0.calorieTarget);
        }
    }
}
