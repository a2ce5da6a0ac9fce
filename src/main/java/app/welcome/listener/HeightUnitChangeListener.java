/*
 * Item listener for the height unit wheel: it swaps the adapters of the two value wheels between
 * the metric and imperial lists and stores the chosen position under CURR_UNIT_HEIGHT.
 * HeightValueSelectedListener and HeightSaveClickListener read that key, so they interpret later
 * wheel positions and values in the unit picked here. The walk stride listeners share the same
 * key.
 */
package app.welcome.listener;

import com.dradanor.orunningplus.function.welcome.HeightFragment;
import com.dradanor.orunningplus.view.WheelView.listener.OnItemSelectedListener;
import com.dradanor.orunningplus.view.WheelView.view.WheelView;

import java.util.List;

import app.agps.ViewIds;
import app.helpers.AppHelpers;
import app.util.PrefsHelper;

public final class HeightUnitChangeListener implements OnItemSelectedListener {
    public final HeightFragment fragment;
    public final List<String> floatList1;
    public final List<String> floatList2;
    /**
     * The lists ending in 1 are used for position 0 and those ending in 2 for any other position.
     * Each number list fills wv_one and each float list fills wv_two.
     */
    public final List<String> numberList1;
    public final List<String> numberList2;

    public HeightUnitChangeListener(HeightFragment heightFragment, List<String> numberList1, List<String> floatList1, List<String> numberList2, List<String> floatList2) {
        this.fragment = heightFragment;
        this.numberList1 = numberList1;
        this.floatList1 = floatList1;
        this.numberList2 = numberList2;
        this.floatList2 = floatList2;
    }

    @Override // com.dradanor.orunningplus.view.WheelView.listener.OnItemSelectedListener
    public final void onItemSelected(int i) {
        HeightFragment fragment = this.fragment;
        // Position 0 is the metric unit, anything else the imperial one
        if (i == 0) {
            AppHelpers.setWheelAdapter(this.numberList1, (WheelView) fragment._$_findCachedViewById(ViewIds.wv_one));
            AppHelpers.setWheelAdapter(this.floatList1, (WheelView) fragment._$_findCachedViewById(ViewIds.wv_two));
        } else {
            AppHelpers.setWheelAdapter(this.numberList2, (WheelView) fragment._$_findCachedViewById(ViewIds.wv_one));
            AppHelpers.setWheelAdapter(this.floatList2, (WheelView) fragment._$_findCachedViewById(ViewIds.wv_two));
        }
        // The position is stored after the adapters change. This method does not reset the
        // fragment's heightValue or floatValue.
        PrefsHelper.INSTANCE.putValue("CURR_UNIT_HEIGHT", i);
    }
}
