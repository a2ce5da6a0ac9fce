/*
 * Opens TimeFormatActivity from the application settings screen, but only while
 * BluetoothConnectionManager reports a connected device. When it is disconnected, the click shows
 * the device_state_not_conn toast by resource id and opens nothing.
 */
package app.settings.listeners;

import android.view.View;

import com.dradanor.orunningplus.function.main.icMiraRio.icCustomSetting.ApplicationSettingsActivity;
import com.dradanor.orunningplus.function.settings.TimeFormatActivity;
import com.dradanor.reflexactive.R;

import app.device.BluetoothConnectionManager;
import kotlin.jvm.internal.Intrinsics;

public final class TimeFormatClickListener implements View.OnClickListener {
    public final ApplicationSettingsActivity activity;

    public TimeFormatClickListener(ApplicationSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int defaultValue = ApplicationSettingsActivity.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(this.activity, "this$0");
        BluetoothConnectionManager companion = BluetoothConnectionManager.getInstance3();
        // The state is read at click time, so TimeFormatActivity never opens while disconnected.
        if (BluetoothConnectionManager.getInstance3().isConnected()) {
            this.activity.startTo(TimeFormatActivity.class);
        } else {
            // The resource id is passed straight to showToast, so the activity resolves the text
            // itself.
            this.activity.showToast(R.string.device_state_not_conn);
        }
    }
}
