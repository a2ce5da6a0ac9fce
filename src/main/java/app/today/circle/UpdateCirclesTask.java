/*
 * Runnable that fills the step, distance and calorie ProgressCircles from one StepBean. Each
 * circle gets a centre value and a fill fraction against the matching goal field of the fragment.
 * The distance centre follows the CURR_UNIT preference, while all three fill fractions use the
 * unconverted bean values. Any view lookup may return null; then only that one write is skipped
 * and the rest still run.
 */
package app.today.circle;

import app.agps.ViewIds;
import app.helpers.AppHelpers;
import app.util.AppLogger;
import app.util.PrefsHelper;

import com.dradanor.orunningplus.OSportApplciation;
import com.dradanor.orunningplus.bean.StepBean;
import com.dradanor.orunningplus.function.main.todayCircle.TodayCircleFragment;
import com.dradanor.orunningplus.view.Progress.ProgressCircle;
import com.dradanor.reflexactive.R;

import org.jetbrains.annotations.NotNull;

import java.text.DecimalFormat;
import java.util.Locale;

/**
 * Updates the various circles with data.
 */
public final class UpdateCirclesTask implements Runnable {

    @NotNull
    public final TodayCircleFragment fragment;

    @NotNull
    public final StepBean stepBean;

    @Override
    public final void run() {
        TodayCircleFragment this$0 = fragment;
        StepBean $it = stepBean;

        ProgressCircle progressCircle = (ProgressCircle) this$0._$_findCachedViewById(ViewIds.pc_step);
        if (progressCircle != null) {
            progressCircle.setCenterInt($it.getStep());
        }

        progressCircle = (ProgressCircle) this$0._$_findCachedViewById(ViewIds.pc_step);
        if (progressCircle != null) {
            // The cast makes this float division: 5000 steps against a goal of 10000 gives 0.5,
            // and a goal of 0 yields Infinity or NaN instead of throwing.
            progressCircle.setPercent((float)$it.getStep() / fragment.goalStep);
        }

        AppLogger.Logger.log(" goalStep  " + fragment.goalStep + ' ');
        float distance = $it.getDistance();
        String[] unitStrArr = new String[]{AppHelpers.getStringResource(OSportApplciation.Companion, R.string.kmdistanceunit, "getContext().resources.getString(id)"), AppHelpers.getStringResource(OSportApplciation.Companion, R.string.imdistanceunit, "getContext().resources.getString(id)")};
        // CURR_UNIT defaults to 0 when unset. Only the value 1 takes the converted branch; any
        // other value shows the raw distance through setCenterFloat, with no unit string passed.
        int currentUnit = PrefsHelper.INSTANCE.getInt("CURR_UNIT", 0);
        if (currentUnit == 1) {
            // kilometres to miles
            float imperialUnitValue = distance * 0.6213712F;
            ProgressCircle distanceCircle = (ProgressCircle)this$0._$_findCachedViewById(ViewIds.pc_distance);

            if (distanceCircle != null) {
                DecimalFormat df = AppHelpers.createDecimalFormat("0.00", "formart", "0.00");

                // Example: a distance of 5 becomes about 3.107, which is formatted with the "0.00"
                // pattern given to createDecimalFormat and shown beside the second unit string,
                // built from R.string.imdistanceunit.
                String formattedValue = AppHelpers.formatFloatWithLocale(Locale.US, '.', df, imperialUnitValue, "df.format(number)");

                distanceCircle.setCenterAndBottomStr(formattedValue, unitStrArr[1]);
            }
        } else {
            progressCircle = (ProgressCircle) this$0._$_findCachedViewById(ViewIds.pc_distance);
            if (progressCircle != null) {
                progressCircle.setCenterFloat(distance);
            }
        }

        progressCircle = (ProgressCircle) this$0._$_findCachedViewById(ViewIds.pc_distance);
        if (progressCircle != null) {
            // The fill uses getDistance() before any conversion, so the fraction is the same
            // whichever unit is displayed.
            progressCircle.setPercent($it.getDistance() / fragment.goalDistance);
        }

        progressCircle = (ProgressCircle) this$0._$_findCachedViewById(ViewIds.pc_calories);
        if (progressCircle != null) {
            progressCircle.setCenterFloat($it.getCalorie());
        }

        progressCircle = (ProgressCircle) this$0._$_findCachedViewById(ViewIds.pc_calories);
        if (progressCircle != null) {
            progressCircle.setPercent($it.getCalorie() / fragment.goalCalorie);
        }

    }

    public UpdateCirclesTask(@NotNull TodayCircleFragment fragment, @NotNull StepBean $it) {
        super();
        this.fragment = fragment;
        this.stepBean = $it;
    }
}
