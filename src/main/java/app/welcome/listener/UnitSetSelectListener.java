/*
 * Wheel selection handler for the unit setting, with one shared instance built in the static
 * initializer. Each selection passes the index, the preferences helper and the CURR_UNIT key to
 * submitIntValue. The result is posted as an UPDATE_UNIT_SET event.
 */
package app.welcome.listener;

import app.helpers.AppHelpers;
import app.util.PrefsHelper;
import com.dradanor.orunningplus.view.WheelView.listener.OnItemSelectedListener;

public final class UnitSetSelectListener implements OnItemSelectedListener {

    public static final UnitSetSelectListener INSTANCE;

    public final void onItemSelected(int index) {
        AppHelpers.postStringEvent("UPDATE_UNIT_SET", AppHelpers.submitIntValue(index, PrefsHelper.INSTANCE, "CURR_UNIT"));
    }

    static {
        UnitSetSelectListener listener = new UnitSetSelectListener();
        INSTANCE = listener;
    }
}
