/*
 * Rebuilds the distance wheel's entries when the unit changes and saves the chosen unit index. It
 * clears the shared options list and refills it in place with 59 values, then rebinds the wheel
 * and stores the index under "CURR_UNIT". Because the list is changed in place, any other holder
 * of the same list object sees the new entries.
 */
package app.welcome.goal;

import com.dradanor.orunningplus.function.welcome.goal.GoalsDistanceFragment;
import com.dradanor.orunningplus.view.WheelView.listener.OnItemSelectedListener;
import com.dradanor.orunningplus.view.WheelView.view.WheelView;

import app.agps.ViewIds;
import app.helpers.AppHelpers;
import app.util.PrefsHelper;
import kotlin.internal.ProgressionUtilKt;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class GoalsDistanceUnitChangeListener implements OnItemSelectedListener {
    public final GoalsDistanceFragment fragment;
    /**
     * This list is both rebuilt here and bound to the wheel, so it must be a mutable list.
     */
    public final List options;

    public GoalsDistanceUnitChangeListener(List list, GoalsDistanceFragment goalsDistanceFragment) {
        this.options = list;
        this.fragment = goalsDistanceFragment;
    }

    @Override // com.dradanor.orunningplus.view.WheelView.listener.OnItemSelectedListener
    public final void onItemSelected(int unitIndex) {
        List list = this.options;
        GoalsDistanceFragment goalsDistanceFragment = this.fragment;
        int requestCode = GoalsDistanceFragment.REQUEST_CODE;
        Intrinsics.checkNotNullParameter(list, "$mOptionsItems1");
        Intrinsics.checkNotNullParameter(goalsDistanceFragment, "this$0");
        // Clearing first stops old entries from staying behind when the unit is switched more than
        // once.
        list.clear();
        // The counter runs in tenths, so integer steps of 5 become 0.5 increments with no float
        // drift in the loop condition.
        int step = 10;
        if (unitIndex == 0) {
            // The last element of 10..300 by 5 is 300, because (300 - 10) is a multiple of 5. The
            // loop therefore runs for 10, 15, …, 300, which gives 59 entries: 1.0, 1.5, … 30.0.
            int last = ProgressionUtilKt.getProgressionLastElement(10, 300, 5);
            if (10 <= last) {
                while (true) {
                    list.add(String.valueOf(step / 10.0f));
                    if (step == last) {
                        break;
                    }
                    step += 5;
                }
            }
        } else {
            int last = ProgressionUtilKt.getProgressionLastElement(10, 300, 5);
            if (10 <= last) {
                while (true) {
                    // converted with the miles factor
                    list.add(String.valueOf(step / 10.0f / 0.6213712f));
                    if (step == last) {
                        break;
                    }
                    step += 5;
                }
            }
        }
        // The wheel is looked up through the fragment's cached view lookup, so the fragment's view
        // must already exist when the unit changes.
        AppHelpers.setWheelAdapter(list, (WheelView) goalsDistanceFragment._$_findCachedViewById(ViewIds.wv_one));
        // The unit index is saved only after the wheel is refilled, so the stored unit matches the
        // values on display.
        PrefsHelper.INSTANCE.putValue("CURR_UNIT", unitIndex);
    }
}
