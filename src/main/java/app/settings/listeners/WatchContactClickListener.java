/*
 * Opens the contacts screen from the watch settings screen, but only while
 * BluetoothConnectionManager reports a connected device. When it is disconnected, the click shows
 * the device_state_not_conn toast by resource id and opens nothing.
 */
package app.settings.listeners;

import android.view.View;

import com.dradanor.orunningplus.function.contact.ContactActivity;
import com.dradanor.orunningplus.function.main.icMiraRio.icCustomSetting.WatchSettingsActivity;
import com.dradanor.reflexactive.R;

import app.device.BluetoothConnectionManager;
import kotlin.jvm.internal.Intrinsics;

public final class WatchContactClickListener implements View.OnClickListener {
    public final WatchSettingsActivity activity;

    public WatchContactClickListener(WatchSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int defaultValue = WatchSettingsActivity.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(this.activity, "this$0");
        BluetoothConnectionManager companion = BluetoothConnectionManager.getInstance3();
        // The connection is read when the click happens, so ContactActivity never opens while the
        // device is disconnected.
        if (BluetoothConnectionManager.getInstance3().isConnected()) {
            this.activity.startTo(ContactActivity.class);
        } else {
            // The resource id goes to the watch settings activity's showToast, which resolves the
            // text itself.
            this.activity.showToast(R.string.device_state_not_conn);
        }
    }
}
