/*
 * Click handler on the health settings screen that opens the reminder setup screen for reminder
 * type 1, but only while the Bluetooth connection manager reports a connected device; otherwise it
 * shows the not-connected toast and no screen opens.
 */
package app.settings.listeners;

import android.content.Intent;
import android.view.View;

import com.dradanor.orunningplus.OSportApplciation;
import com.dradanor.orunningplus.function.advanced.ReminderSetActivity;
import com.dradanor.orunningplus.function.main.icMiraRio.icCustomSetting.HealthSettingsActivity;
import com.dradanor.reflexactive.R;

import app.device.BluetoothConnectionManager;

public final class HealthReminderType1ClickListener implements View.OnClickListener {
    public final HealthSettingsActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        HealthSettingsActivity activity = this.activity;
        if (BluetoothConnectionManager.getInstance3().isConnected()) {
            Intent intent = new Intent(activity, ReminderSetActivity.class);
            // The RemindType extra carries 1 here; the type 6 listener builds the same intent with
            // 6, and everything else in the two handlers matches.
            intent.putExtra("RemindType", 1);
            activity.startActivity(intent);
        } else {
            String string = OSportApplciation.Companion.getContext().getResources().getString(R.string.device_state_not_conn);
            activity.showToast(string);
        }
    }

    public HealthReminderType1ClickListener(HealthSettingsActivity activity) {
        this.activity = activity;
    }
}
