/*
 * Item listener for the height fraction wheel: it copies the selected entry into the fragment's
 * floatValue, taking it from the list that matches the unit stored under CURR_UNIT_HEIGHT.
 */
package app.welcome.listener;

import com.dradanor.orunningplus.function.welcome.HeightFragment;
import com.dradanor.orunningplus.view.WheelView.listener.OnItemSelectedListener;

import java.util.List;

import app.util.PrefsHelper;

public final class HeightValueSelectedListener implements OnItemSelectedListener {
    public final HeightFragment fragment;
    public final List<String> floatList1;
    public final List<String> floatList2;

    public HeightValueSelectedListener(HeightFragment heightFragment, List<String> floatList1, List<String> floatList2) {
        this.fragment = heightFragment;
        this.floatList1 = floatList1;
        this.floatList2 = floatList2;
    }

    @Override // com.dradanor.orunningplus.view.WheelView.listener.OnItemSelectedListener
    public final void onItemSelected(int i) {
        // The position indexes whichever list HeightUnitChangeListener put on the wheel, so both
        // must follow the same preference value. A position past the chosen list's end throws.
        if (PrefsHelper.INSTANCE.getInt("CURR_UNIT_HEIGHT", 0) == 0) {
            this.fragment.floatValue = this.floatList1.get(i);
        } else {
            this.fragment.floatValue = this.floatList2.get(i);
        }
    }
}
