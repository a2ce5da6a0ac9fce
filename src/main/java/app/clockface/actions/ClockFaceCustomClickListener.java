/*
 * Handles the tap that opens the custom clock face screen from ClockFaceFragment. It checks the
 * Bluetooth connection, then the device battery reading, then the fragment's isSending flag, in
 * that order. Only when all three pass does it start CustomClockFaceActivity. Each failed check
 * ends the tap with a toast, or with an alert when the battery is low.
 */
package app.clockface.actions;

import android.view.View;

import com.dradanor.orunningplus.OSportApplciation;
import com.dradanor.orunningplus.function.main.clockface.ClockFaceFragment;
import com.dradanor.orunningplus.function.main.clockface.CustomClockFaceActivity;
import com.dradanor.reflexactive.R;

import app.device.BluetoothConnectionManager;
import app.device.DeviceRepository;
import kotlin.jvm.internal.Intrinsics;

public final class ClockFaceCustomClickListener implements View.OnClickListener {
    /**
     * Fragment whose toasts, alerts, isSending flag and navigation the tap uses; set once in the
     * constructor.
     */
    public final ClockFaceFragment fragment;

    public ClockFaceCustomClickListener(ClockFaceFragment clockFaceFragment) {
        this.fragment = clockFaceFragment;
    }

    @Override
    public final void onClick(View view) {
        ClockFaceFragment clockFaceFragment = this.fragment;
        int i = ClockFaceFragment.TAG;
        Intrinsics.checkNotNullParameter(clockFaceFragment, "this$0");
        BluetoothConnectionManager companion = BluetoothConnectionManager.getInstance3();
        // When not connected, the not-connected toast shows and the tap stops before any device
        // info is read.
        if (!BluetoothConnectionManager.getInstance3().isConnected()) {
            String string = OSportApplciation.getContext().getResources().getString(R.string.device_state_not_conn);
            Intrinsics.checkNotNullExpressionValue(string, "getContext().resources.getString(id)");
            clockFaceFragment.showToast(string);
            return;
        }
        DeviceRepository companion2 = DeviceRepository.getInstance();
        // The battery reading can be null; null is treated below like enough charge.
        Integer battery = DeviceRepository.getInstance().getDeviceInfo().getBattery();
        // The connection is checked again after the battery read, so a drop in between ends the
        // tap with the same toast.
        if (!BluetoothConnectionManager.getInstance3().isConnected()) {
            String string2 = OSportApplciation.getContext().getResources().getString(R.string.device_state_not_conn);
            Intrinsics.checkNotNullExpressionValue(string2, "getContext().resources.getString(id)");
            clockFaceFragment.showToast(string2);
            return;
        }
        // Example: a reading of 29 goes to the low-power alert, while 30, or null, goes on to the
        // sending check.
        if (battery == null || battery.intValue() >= 30) {
            // While a dial is being sent the editor does not open; the send-tip toast shows
            // instead.
            if (!clockFaceFragment.isSending) {
                clockFaceFragment.startTo(CustomClockFaceActivity.class);
                return;
            }
            String string3 = clockFaceFragment.getString(R.string.dial_send_tip);
            Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.dial_send_tip)");
            clockFaceFragment.showToast(string3);
            return;
        }
        String string4 = clockFaceFragment.getString(R.string.watchface_low_power);
        Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.watchface_low_power)");
        // Shows the low-power text with the firmware icon and the two flags as passed to
        // showAlert.
        clockFaceFragment.showAlert(string4, false, R.mipmap.settings_firmware, true);
    }
}
