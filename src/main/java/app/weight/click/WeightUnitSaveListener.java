/*
 * Saves the unit chosen on the WeightUnit screen and then closes the screen. It writes a weight
 * unit and a general unit to PrefsHelper and announces the change on the default EventBus with a
 * MessageEvent and a string event. It then sets the Bluetooth manager's device-enabled flag from
 * the stored general unit.
 */
package app.weight.click;

import android.view.View;

import com.dradanor.orunningplus.function.weight.WeightUnit;

import app.device.BluetoothConnectionManager;
import app.event.MessageEvent;
import app.helpers.AppHelpers;
import app.util.PrefsHelper;
import kotlin.jvm.internal.Intrinsics;
import org.greenrobot.eventbus.EventBus;

public final class WeightUnitSaveListener implements View.OnClickListener {
    public final WeightUnit unit;

    public WeightUnitSaveListener(WeightUnit weightUnit) {
        this.unit = weightUnit;
    }

    @Override
    public final void onClick(View it) {
        WeightUnit weightUnit = this.unit;
        int constant = WeightUnit.constant;
        Intrinsics.checkNotNullParameter(weightUnit, "this$0");
        int unit_1 = weightUnit.unitType;
        boolean z = false;
        // the general unit is 0 only for kilograms; pounds and stones both store 1
        if (unit_1 == 0) {
            PrefsHelper.INSTANCE.putValue("CURR_UNIT_WEIGHT", 0);
            PrefsHelper.INSTANCE.putValue("CURR_UNIT", 0);
        } else if (unit_1 == 1) {
            PrefsHelper.INSTANCE.putValue("CURR_UNIT_WEIGHT", 1);
            PrefsHelper.INSTANCE.putValue("CURR_UNIT", 1);
        } else {
            PrefsHelper.INSTANCE.putValue("CURR_UNIT_WEIGHT", 2);
            PrefsHelper.INSTANCE.putValue("CURR_UNIT", 1);
        }
        EventBus.getDefault().post(new MessageEvent("event_change_unit"));
        AppHelpers.postStringEvent("update_type_weight", EventBus.getDefault());
        BluetoothConnectionManager companion = BluetoothConnectionManager.getInstance3();
        BluetoothConnectionManager manager = BluetoothConnectionManager.getInstance3();
        // The flag is read back from the preference just written, so it is true only for
        // kilograms; stones, for example, store CURR_UNIT 1 and disable it.
        if (PrefsHelper.INSTANCE.getInt("CURR_UNIT", 0) == 0) {
            z = true;
        }
        manager.setDeviceEnabled(z);
        // finish runs last, after both events are posted and the device flag is set.
        weightUnit.finish();
    }
}
