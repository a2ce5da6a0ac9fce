/*
 * Wheel selection handler for the height screen. It looks up the selected index in one of two
 * lists, chosen by the stored CURR_UNIT_HEIGHT preference, and writes that string into the
 * fragment's heightValue field.
 */
package app.welcome.listener;

import app.util.PrefsHelper;
import com.dradanor.orunningplus.function.welcome.HeightFragment;
import com.dradanor.orunningplus.view.WheelView.listener.OnItemSelectedListener;

import java.util.List;

public final class HeightValueSelectListener implements OnItemSelectedListener {

    public final HeightFragment heightFragment;
    public final List numberList1;
    public final List numberList2;

    public HeightValueSelectListener(HeightFragment heightFragment, List numberList1, List numberList2) {
        this.heightFragment = heightFragment;
        this.numberList1 = numberList1;
        this.numberList2 = numberList2;
    }

    @Override
    public final void onItemSelected(int index) {
        String res;
        // A stored 0 reads the first list and any other value reads the second. The preference is
        // read again on each selection, so a unit switch takes effect on the next pick.
        if (PrefsHelper.INSTANCE.getInt("CURR_UNIT_HEIGHT", 0) == 0) {
            res = (String) numberList1.get(index);
        } else {
            res = (String) numberList2.get(index);
        }

        heightFragment.heightValue = res;
    }
}
