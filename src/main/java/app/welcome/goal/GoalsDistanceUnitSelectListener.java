/*
 * Turns the wheel position that the user selects into the fragment's distance value by parsing the
 * matching entry of the options list. It relies on the list holding decimal strings, as the
 * unit-change listener fills it.
 */
package app.welcome.goal;

import com.dradanor.orunningplus.function.welcome.goal.GoalsDistanceFragment;
import com.dradanor.orunningplus.view.WheelView.listener.OnItemSelectedListener;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class GoalsDistanceUnitSelectListener implements OnItemSelectedListener {
    public final GoalsDistanceFragment fragment;
    public final List options;

    public GoalsDistanceUnitSelectListener(GoalsDistanceFragment goalsDistanceFragment, List list) {
        this.fragment = goalsDistanceFragment;
        this.options = list;
    }

    @Override // com.dradanor.orunningplus.view.WheelView.listener.OnItemSelectedListener
    public final void onItemSelected(int position) {
        GoalsDistanceFragment goalsDistanceFragment = this.fragment;
        List list = this.options;
        int requestCode = GoalsDistanceFragment.REQUEST_CODE;
        Intrinsics.checkNotNullParameter(goalsDistanceFragment, "this$0");
        Intrinsics.checkNotNullParameter(list, "$mOptionsItems1");
        // A position at or beyond the list size throws IndexOutOfBoundsException, so the list and
        // the wheel must stay in step.
        String str = (String) list.get(position);
        // A string such as "1.5" parses to 1.5f; a string that is not numeric throws
        // NumberFormatException.
        Float value = str == null ? null : Float.valueOf(Float.parseFloat(str));
        // A null entry gives a null value and fails here, so distance is never set to null.
        Intrinsics.checkNotNull(value);
        // Only the fragment field is updated; UserInfo is not changed until the next button copies
        // this value across.
        goalsDistanceFragment.distance = value;
    }
}
