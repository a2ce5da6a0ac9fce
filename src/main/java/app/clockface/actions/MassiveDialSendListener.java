/*
 * Click handler that opens CustomClockFaceActivity from the massive-dial screen when the device is
 * connected, its battery is not below 30 and no send is running. Each failing condition shows the
 * same toast or alert as the list item handlers and stops.
 */
package app.clockface.actions;

import android.view.View;

import com.dradanor.orunningplus.OSportApplciation;
import com.dradanor.orunningplus.function.main.clockface.CustomClockFaceActivity;
import com.dradanor.orunningplus.function.main.clockface.MassiveDialFragment;
import com.dradanor.reflexactive.R;

import app.device.BluetoothConnectionManager;
import app.device.DeviceRepository;

import kotlin.jvm.internal.Intrinsics;

public final class MassiveDialSendListener implements View.OnClickListener {
    public final MassiveDialFragment massiveDialFragment;

    @Override
    public final void onClick(View view) {
        MassiveDialFragment fragment = massiveDialFragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        BluetoothConnectionManager connectionManager = BluetoothConnectionManager.getInstance3();
        if (connectionManager.isConnected()) {
            // Battery is read only after the outer connection check passes; the inner branches
            // then test connection, battery and isSending in that order.
            Integer battery = DeviceRepository.getInstance().getDeviceInfo().getBattery();
            if (!BluetoothConnectionManager.getInstance3().isConnected()) {
                String string = OSportApplciation.Companion.getContext().getResources().getString(R.string.device_state_not_conn);
                Intrinsics.checkNotNullExpressionValue(string, "getContext().resources.getString(id)");
                fragment.showToast(string);
            } else if (battery != null && battery.intValue() < 30) {
                String string = fragment.getString(R.string.watchface_low_power);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.watchface_low_power)");
                fragment.showAlert(string, false, R.mipmap.settings_firmware, true);
            } else if (fragment.isSending) {
                String string = fragment.getString(R.string.dial_send_tip);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.dial_send_tip)");
                fragment.showToast(string);
            } else {
                // startTo is reached only when every check passes; the low-power alert and the
                // toasts leave the screen unchanged.
                fragment.startTo(CustomClockFaceActivity.class);
            }
        } else {
            // When the outer check finds no connection, the same not-connected toast is shown
            // without reading the battery.
            String string = OSportApplciation.Companion.getContext().getResources().getString(R.string.device_state_not_conn);
            Intrinsics.checkNotNullExpressionValue(string, "getContext().resources.getString(id)");
            fragment.showToast(string);
        }
    }

    public MassiveDialSendListener(MassiveDialFragment massiveDialFragment) {
        this.massiveDialFragment = massiveDialFragment;
    }
}
