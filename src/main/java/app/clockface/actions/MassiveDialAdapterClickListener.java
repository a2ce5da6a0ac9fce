/*
 * Item-click handler for the massive-dial list that applies a cloud dial only after three checks,
 * in order: the Bluetooth device is connected, its battery is not below 30, and no send is
 * running. Each failing check shows a message and stops. When all pass, the fragment's shared
 * dialog gets a CloudDialApplyListener for the clicked item, is coloured and is shown.
 */
package app.clockface.actions;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dradanor.orunningplus.OSportApplciation;
import com.dradanor.orunningplus.function.main.clockface.MassiveDialFragment;
import com.dradanor.orunningplus.view.CommonDialog;
import com.dradanor.reflexactive.R;

import app.device.BluetoothConnectionManager;
import app.device.DeviceRepository;

import kotlin.jvm.internal.Intrinsics;

public final class MassiveDialAdapterClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final MassiveDialFragment massiveDialFragment;

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        MassiveDialFragment fragment = massiveDialFragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Integer battery = DeviceRepository.getInstance().getDeviceInfo().getBattery();
        // The battery and connection state are read once up front, so every branch below uses the
        // same snapshot.
        boolean isConnected = BluetoothConnectionManager.getInstance3().isConnected();
        if (!isConnected) {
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
            // If dialog was never set, throwUninitializedPropertyAccessException throws here and
            // the following null assignment is not reached.
            CommonDialog listenerDialog = fragment.dialog;
            if (listenerDialog == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dialog");
                listenerDialog = null;
            }
            // Replacing the listener on every click ties the dialog's buttons to the item and
            // position tapped last.
            listenerDialog.setOnClickBottomListener(new CloudDialApplyListener(fragment, view, baseQuickAdapter, i));
            CommonDialog colorDialog = fragment.dialog;
            if (colorDialog == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dialog");
                colorDialog = null;
            }
            fragment.setDiologColor(colorDialog);
            CommonDialog shownDialog = fragment.dialog;
            if (shownDialog == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dialog");
                shownDialog = null;
            }
            shownDialog.show();
        }
    }

    public MassiveDialAdapterClickListener(MassiveDialFragment massiveDialFragment) {
        this.massiveDialFragment = massiveDialFragment;
    }
}
