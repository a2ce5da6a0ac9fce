/*
 * Handles the metric/imperial switch on SystemSetActivity. It stores the choice under CURR_UNIT,
 * updates the tv_unit label to match, and then passes the checked state to the current BLE
 * callback if one exists.
 */
package app.device.query;

import com.dradanor.orunningplus.function.settings.SystemSetActivity;
import com.dradanor.orunningplus.view.them.ThemeTextView;
import com.dradanor.reflexactive.R;
import com.suke.widget.SwitchButton;

import app.agps.ViewIds;
import app.ble.BleCallback;
import app.device.BluetoothConnectionManager;
import app.util.PrefsHelper;

import kotlin.jvm.internal.Intrinsics;

public final class UnitSwitchListener implements SwitchButton.OnCheckedChangeListener {
    public final SystemSetActivity activity;

    public UnitSwitchListener(SystemSetActivity systemSetActivity) {
        this.activity = systemSetActivity;
    }

    @Override
    public final void onCheckedChanged(SwitchButton switchButton, boolean checked) {
        SystemSetActivity systemSetActivity = this.activity;
        int state = SystemSetActivity.STATE;
        Intrinsics.checkNotNullParameter(systemSetActivity, "this$0");
        // For example, switching on stores CURR_UNIT 0 and shows display_metr, while switching off
        // stores 1 and shows display_imperial.
        if (checked) {
            PrefsHelper.INSTANCE.putValue("CURR_UNIT", 0);
            ((ThemeTextView) systemSetActivity._$_findCachedViewById(ViewIds.tv_unit)).setText(R.string.display_metr);
        } else {
            PrefsHelper.INSTANCE.putValue("CURR_UNIT", 1);
            ((ThemeTextView) systemSetActivity._$_findCachedViewById(ViewIds.tv_unit)).setText(R.string.display_imperial);
        }
        // Unlike the hour-format switch, the preference and label change even when no device is
        // connected. Only the device call depends on currentManager being non-null, and when it is
        // null that call is skipped without a toast.
        BluetoothConnectionManager companion = BluetoothConnectionManager.getInstance3();
        BleCallback bleCallback = BluetoothConnectionManager.getInstance3().currentManager;
        if (bleCallback != null) {
            bleCallback.setEnabled(checked);
        }
    }
}
