/*
 * Runnable that pushes one step record into IcMiraRioFragment. It sets progress-ring ratios
 * against the fragment's goals, shows the step count, shows distance and calories to two decimals,
 * and sets the distance unit label. The CURR_UNIT preference is read twice: once to convert the
 * distance and once to pick the label. A value of 1 means miles, and any other value, including
 * the default 0, means kilometres.
 */
package app.drareza.listeners;

import android.widget.TextView;

import com.dradanor.orunningplus.OSportApplciation;
import com.dradanor.orunningplus.bean.StepBean;
import com.dradanor.orunningplus.function.main.icMiraRio.IcMiraRioFragment;
import com.dradanor.orunningplus.view.Progress.ProgressCircle;
import com.dradanor.orunningplus.view.them.ThemeTextView;
import com.dradanor.reflexactive.R;

import java.text.DecimalFormat;
import java.util.Locale;

import app.agps.ViewIds;
import app.helpers.AppHelpers;
import app.util.PrefsHelper;

import kotlin.jvm.internal.Intrinsics;

public final class StepUpdater implements Runnable {
    public final IcMiraRioFragment fragment;
    public final StepBean stepBean;
    
    @Override
    public final void run() {
        IcMiraRioFragment owner = this.fragment;
        StepBean step = this.stepBean;
        int classInit = IcMiraRioFragment.classInit;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(step, "$it");
        ProgressCircle circle = (ProgressCircle) owner._$_findCachedViewById(ViewIds.pc_step);
        if (circle != null) {
            // Each ratio is the value divided by its goal, so 5000 steps against a 10000 goal
            // gives 0.5. The step count is cast to float so that its division keeps the fraction.
            circle.setPercent((float) step.getStep() / owner.stepGoal, step.getDistance() / owner.distanceGoal, step.getCalorie() / owner.calorieGoal);
        }
        ((ThemeTextView) owner._$_findCachedViewById(ViewIds.tv_ic_step)).setText(AppHelpers.newBuilderWithString("").append(step.getStep()).toString());
        float distance = step.getDistance();
        // Only a local copy is converted for display, so the record itself is unchanged. For
        // example, 5 km shows as about 3.11 miles.
        if (PrefsHelper.INSTANCE.getInt("CURR_UNIT", 0) == 1) {
            // kilometres to miles
            distance *= 0.6213712f;
        }
        ThemeTextView distanceView = (ThemeTextView) owner._$_findCachedViewById(ViewIds.tv_ic_distance);
        // Distance and calories are both passed with the pattern "0.00", Locale.US and '.' as the
        // separator, so 3.106856 is shown as 3.11.
        DecimalFormat createDecimalFormat = AppHelpers.createDecimalFormat("0.00", "formart", "0.00");
        Locale locale = Locale.US;
        AppHelpers.setLocalizedFloatToView(locale, '.', createDecimalFormat, distance, "df.format(number)", distanceView);
        ThemeTextView caloriesView = (ThemeTextView) owner._$_findCachedViewById(ViewIds.tv_ic_calories);
        AppHelpers.setLocalizedFloatToView(locale, '.', AppHelpers.createDecimalFormat("0.00", "formart", "0.00"), step.getCalorie(), "df.format(number)", caloriesView);
        // Both unit labels are resolved first and then chosen by index: 0 for kilometres and 1 for
        // miles.
        String[] unitNames = new String[2];
        OSportApplciation.Companion app = OSportApplciation.Companion;
        unitNames[0] = AppHelpers.getStringResource(app, R.string.kmdistanceunit, "getContext().resources.getString(id)");
        unitNames[1] = AppHelpers.getStringResource(app, R.string.imdistanceunit, "getContext().resources.getString(id)");
        // This must match the earlier unit check so the label agrees with the converted number.
        // The unit view is skipped when its lookup returns null.
        if (PrefsHelper.INSTANCE.getInt("CURR_UNIT", 0) == 1) {
            TextView unitView = (ThemeTextView) owner._$_findCachedViewById(ViewIds.tv_ic_distance_unit);
            if (unitView != null) {
                unitView.setText(unitNames[1]);
            }
        } else {
            TextView unitView = (ThemeTextView) owner._$_findCachedViewById(ViewIds.tv_ic_distance_unit);
            if (unitView != null) {
                unitView.setText(unitNames[0]);
            }
        }
    }

    public StepUpdater(IcMiraRioFragment icMiraRioFragment, StepBean stepBean) {
        this.fragment = icMiraRioFragment;
        this.stepBean = stepBean;
    }
}
