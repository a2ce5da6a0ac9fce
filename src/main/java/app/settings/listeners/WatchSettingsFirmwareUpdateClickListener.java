/*
 * Click handler on the watch settings screen that starts a firmware update. It first requires a
 * connected device, then Bluetooth enabled on the phone, showing a different toast for each failed
 * check, and finally uses a stored flag to choose between resuming an interrupted update and
 * starting a fresh one.
 */
package app.settings.listeners;

import android.content.Intent;
import android.view.View;

import com.dradanor.orunningplus.OSportApplciation;
import com.dradanor.orunningplus.function.firmware.FirmwareUpdateActivity;
import com.dradanor.orunningplus.function.main.icMiraRio.icCustomSetting.WatchSettingsActivity;
import com.dradanor.reflexactive.R;

import app.device.BluetoothConnectionManager;
import app.util.PrefsHelper;

public final class WatchSettingsFirmwareUpdateClickListener implements View.OnClickListener {
    public final WatchSettingsActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        WatchSettingsActivity activity = this.activity;
        if (!BluetoothConnectionManager.getInstance3().isConnected()) {
            String string = OSportApplciation.Companion.getContext().getResources().getString(R.string.device_state_not_conn);
            activity.showToast(string);
        } else if (activity.isBTEnabled()) {
            // A previous DFU was interrupted: resume it
            if (PrefsHelper.INSTANCE.getBoolean("kct_device_dfu_state", false)) {
                // The resume path builds its own intent so it can add IsUnfinished as true; the
                // flag is read with a default of false, so a missing preference leads to a fresh
                // update through startTo.
                Intent intent = new Intent(activity, FirmwareUpdateActivity.class);
                intent.putExtra("IsUnfinished", true);
                activity.startActivity(intent);
            } else {
                activity.startTo(FirmwareUpdateActivity.class);
            }
        } else {
            String string = OSportApplciation.Companion.getContext().getResources().getString(R.string.bluetooth_tip);
            activity.showToast(string);
        }
    }

    public WatchSettingsFirmwareUpdateClickListener(WatchSettingsActivity activity) {
        this.activity = activity;
    }
}
