/*
 * Opens TimeFormatActivity from SystemSetActivity only when the shared BluetoothConnectionManager
 * reports a connected device. Otherwise it shows the device_state_not_conn toast and the settings
 * screen stays in place.
 */
package app.device.query;

import android.view.View;

import com.dradanor.orunningplus.base.BaseActivity;
import com.dradanor.orunningplus.function.settings.SystemSetActivity;
import com.dradanor.orunningplus.function.settings.TimeFormatActivity;
import com.dradanor.reflexactive.R;

import app.device.BluetoothConnectionManager;

import kotlin.jvm.internal.Intrinsics;

public final class TimeFormatEntryListener implements View.OnClickListener {
    public final SystemSetActivity activity;

    public TimeFormatEntryListener(SystemSetActivity systemSetActivity) {
        this.activity = systemSetActivity;
    }

    @Override
    public final void onClick(View view) {
        BaseActivity baseActivity = this.activity;
        int state = SystemSetActivity.STATE;
        Intrinsics.checkNotNullParameter(baseActivity, "this$0");
        BluetoothConnectionManager companion = BluetoothConnectionManager.getInstance3();
        // Connection state is read on each click, so the time format screen becomes reachable as
        // soon as a device connects.
        if (BluetoothConnectionManager.getInstance3().isConnected()) {
            baseActivity.startTo(TimeFormatActivity.class);
        } else {
            baseActivity.showToast(R.string.device_state_not_conn);
        }
    }
}
