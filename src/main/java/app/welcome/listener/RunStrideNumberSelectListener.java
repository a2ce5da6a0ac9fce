/*
 * Wheel selection handler for the first wheel of the running-stride picker. It takes the string at
 * the selected index from one of two lists, chosen by the CURR_UNIT_HEIGHT preference, and stores
 * it in the fragment's feet field. The save handler later combines that field with inches.
 */
package app.welcome.listener;

import app.util.PrefsHelper;
import com.dradanor.orunningplus.function.welcome.RunStrideFragment;
import com.dradanor.orunningplus.view.WheelView.listener.OnItemSelectedListener;

import java.util.List;

public final class RunStrideNumberSelectListener implements OnItemSelectedListener {

    public final RunStrideFragment runStrideFragment;
    public final List numberList1;
    public final List numberList2;

    public RunStrideNumberSelectListener(RunStrideFragment runStrideFragment, List numberList1, List numberList2) {

        this.runStrideFragment = runStrideFragment;
        this.numberList1 = numberList1;
        this.numberList2 = numberList2;
    }

    public final void onItemSelected(int index) {
        // A stored 0 uses the first list and any other value uses the second. The index must lie
        // within the chosen list, or get throws.
        if (PrefsHelper.INSTANCE.getInt("CURR_UNIT_HEIGHT", 0) == 0) {
            runStrideFragment.feet = (String) numberList1.get(index);
        } else {
            runStrideFragment.feet = (String) numberList2.get(index);
        }
    }
}
