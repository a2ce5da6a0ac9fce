/*
 * Item listener for the stride whole-number wheel: it copies the selected entry into the
 * fragment's numberValue, taking it from the metric or imperial list according to
 * CURR_UNIT_HEIGHT.
 */
package app.welcome.listener;

import com.dradanor.orunningplus.function.welcome.WalkStrideFragment;
import com.dradanor.orunningplus.view.WheelView.listener.OnItemSelectedListener;

import java.util.List;

import app.util.PrefsHelper;

public final class WalkStrideValueSelectedListener implements OnItemSelectedListener {
    public final WalkStrideFragment fragment;
    public final List<String> numberList1;
    public final List<String> numberList2;

    public WalkStrideValueSelectedListener(WalkStrideFragment walkStrideFragment, List<String> numberList1, List<String> numberList2) {
        this.fragment = walkStrideFragment;
        this.numberList1 = numberList1;
        this.numberList2 = numberList2;
    }

    @Override // com.dradanor.orunningplus.view.WheelView.listener.OnItemSelectedListener
    public final void onItemSelected(int i) {
        // Any value other than 0 reads numberList2. The save listener strips ' from that value
        // before parsing it as whole feet, and an index past the list's end throws.
        if (PrefsHelper.INSTANCE.getInt("CURR_UNIT_HEIGHT", 0) == 0) {
            this.fragment.numberValue = this.numberList1.get(i);
        } else {
            this.fragment.numberValue = this.numberList2.get(i);
        }
    }
}
