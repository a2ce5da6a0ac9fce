/*
 * Handler for the unit wheel on the running-stride screen. It swaps the adapters of both value
 * wheels between two pairs of lists and stores the chosen index as CURR_UNIT_HEIGHT. The height
 * and stride selection handlers read that preference on every pick, so the lists they index must
 * match the adapters installed here.
 */
package app.welcome.listener;

import app.helpers.AppHelpers;
import app.agps.ViewIds;
import app.util.PrefsHelper;
import com.dradanor.orunningplus.function.welcome.RunStrideFragment;
import com.dradanor.orunningplus.view.WheelView.listener.OnItemSelectedListener;
import com.dradanor.orunningplus.view.WheelView.view.WheelView;

import java.util.List;

public final class RunStrideUnitSwitchListener implements OnItemSelectedListener {

    public final RunStrideFragment runStrideFragment;
    public final List numberList1;
    public final List floatList1;
    public final List numberList2;
    public final List floatList2;

    public RunStrideUnitSwitchListener(RunStrideFragment runStrideFragment, List whnList1, List floatList1, List whnList2, List floatList2) {

        this.runStrideFragment = runStrideFragment;
        this.numberList1 = whnList1;
        this.floatList1 = floatList1;
        this.numberList2 = whnList2;
        this.floatList2 = floatList2;
    }

    public final void onItemSelected(int index) {
        // Index 0 installs the first pair and any other index installs the second. The raw index
        // is what gets stored, and every reader treats any non-zero value as the second unit.
        if (index == 0) {
            AppHelpers.setWheelAdapter(numberList1, (WheelView) runStrideFragment._$_findCachedViewById(ViewIds.wv_one));
            AppHelpers.setWheelAdapter(floatList1, (WheelView) runStrideFragment._$_findCachedViewById(ViewIds.wv_two));
        } else {
            AppHelpers.setWheelAdapter(numberList2, (WheelView) runStrideFragment._$_findCachedViewById(ViewIds.wv_one));
            AppHelpers.setWheelAdapter(floatList2, (WheelView) runStrideFragment._$_findCachedViewById(ViewIds.wv_two));
        }

        // This is written after the adapters change, so the preference and the visible lists agree
        // once the method returns.
        PrefsHelper.INSTANCE.putValue("CURR_UNIT_HEIGHT", index);
    }
}
