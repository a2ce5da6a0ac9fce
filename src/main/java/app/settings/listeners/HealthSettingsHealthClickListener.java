/*
 * Click handler that opens the health screen from the health settings screen, gated on the device
 * connection state reported by the Bluetooth connection manager singleton.
 */
package app.settings.listeners;

import android.content.Intent;
import android.view.View;

import com.dradanor.orunningplus.OSportApplciation;
import com.dradanor.orunningplus.function.main.icMiraRio.icCustomSetting.HealthSettingsActivity;
import com.dradanor.orunningplus.function.settings.HealthActivity;
import com.dradanor.reflexactive.R;

import app.device.BluetoothConnectionManager;

public final class HealthSettingsHealthClickListener implements View.OnClickListener {
    public final HealthSettingsActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        HealthSettingsActivity activity = this.activity;
        // When no device is connected, the user sees the not-connected string from the application
        // context's resources as a toast, and no screen opens.
        if (BluetoothConnectionManager.getInstance3().isConnected()) {
            activity.startActivity(new Intent(activity, HealthActivity.class));
        } else {
            String string = OSportApplciation.Companion.getContext().getResources().getString(R.string.device_state_not_conn);
            activity.showToast(string);
        }
    }

    public HealthSettingsHealthClickListener(HealthSettingsActivity activity) {
        this.activity = activity;
    }
}
