/*
 * Opens the contacts screen from the application settings, but only while
 * BluetoothConnectionManager reports a connected device. When no device is connected, the activity
 * shows the device_state_not_conn toast and no screen opens.
 */
package app.settings.listeners;

import android.view.View;

import com.dradanor.orunningplus.function.contact.ContactActivity;
import com.dradanor.orunningplus.function.main.icMiraRio.icCustomSetting.ApplicationSettingsActivity;
import com.dradanor.reflexactive.R;

import app.device.BluetoothConnectionManager;
import kotlin.jvm.internal.Intrinsics;

public final class ContactClickListener implements View.OnClickListener {
    public final ApplicationSettingsActivity activity;

    public ContactClickListener(ApplicationSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int defaultValue = ApplicationSettingsActivity.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(this.activity, "this$0");
        BluetoothConnectionManager companion = BluetoothConnectionManager.getInstance3();
        // The connection state is read at click time, so a device that drops between screens is
        // caught here. The disconnected branch never starts ContactActivity.
        if (BluetoothConnectionManager.getInstance3().isConnected()) {
            this.activity.startTo(ContactActivity.class);
        } else {
            // The toast is given a resource id, so the settings activity resolves the text itself.
            this.activity.showToast(R.string.device_state_not_conn);
        }
    }
}
