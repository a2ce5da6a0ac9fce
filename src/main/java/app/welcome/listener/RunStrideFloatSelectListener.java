/*
 * Wheel selection handler for the second wheel of the running-stride picker. It takes the string
 * at the selected index from one of two lists, chosen by the CURR_UNIT_HEIGHT preference, and
 * stores it in the fragment's inches field. The save handler later combines that field with feet.
 */
package app.welcome.listener;

import app.util.PrefsHelper;
import com.dradanor.orunningplus.function.welcome.RunStrideFragment;
import com.dradanor.orunningplus.view.WheelView.listener.OnItemSelectedListener;

import java.util.List;

public final class RunStrideFloatSelectListener implements OnItemSelectedListener {

    public final RunStrideFragment runStrideFragment;
    public final List floatList1;
    public final List floatList2;

    public RunStrideFloatSelectListener(RunStrideFragment runStrideFragment, List floatList1, List floatList2) {
        this.runStrideFragment = runStrideFragment;

        this.floatList1 = floatList1;
        this.floatList2 = floatList2;
    }

    public final void onItemSelected(int index) {
        // A stored 0 uses the first list and any other value uses the second. These are the same
        // lists the unit switch installs as adapters on this wheel.
        if (PrefsHelper.INSTANCE.getInt("CURR_UNIT_HEIGHT", 0) == 0) {
            runStrideFragment.inches = (String) floatList1.get(index);
        } else {
            runStrideFragment.inches = (String) floatList2.get(index);
        }
    }
}
