/*
 * Click handler on the watch settings screen that opens the camera screen with isPhoneOPen set to
 * true when the Bluetooth connection manager reports a connected device, and shows a not-connected
 * toast when it does not.
 */
package app.settings.listeners;

import android.content.Intent;
import android.view.View;

import com.dradanor.orunningplus.OSportApplciation;
import com.dradanor.orunningplus.function.camera.CameraActivity;
import com.dradanor.orunningplus.function.main.icMiraRio.icCustomSetting.WatchSettingsActivity;
import com.dradanor.reflexactive.R;

import app.device.BluetoothConnectionManager;
import app.helpers.AppHelpers;
import org.greenrobot.eventbus.EventBus;

public final class WatchSettingsCameraClickListener implements View.OnClickListener {
    public final WatchSettingsActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        WatchSettingsActivity activity = this.activity;
        if (BluetoothConnectionManager.getInstance3().isConnected()) {
            Intent intent = new Intent(activity, CameraActivity.class);
            intent.putExtra("isPhoneOPen", true);
            // The connection state is read a second time here; if it now reports disconnected, a
            // BLUETOOTH_NOT_CONNECT string event goes to the default EventBus instead of a toast,
            // and the camera screen is not started.
            if (BluetoothConnectionManager.getInstance3().isConnected()) {
                activity.startActivity(intent);
            } else {
                AppHelpers.postStringEvent("BLUETOOTH_NOT_CONNECT", EventBus.getDefault());
            }
        } else {
            String string = OSportApplciation.Companion.getContext().getResources().getString(R.string.device_state_not_conn);
            activity.showToast(string);
        }
    }

    public WatchSettingsCameraClickListener(WatchSettingsActivity activity) {
        this.activity = activity;
    }
}
