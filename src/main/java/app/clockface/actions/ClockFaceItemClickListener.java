/*
 * Item-click handler for a clock-face list that gates a watch-face download behind three checks,
 * in order: the Bluetooth device is connected, its battery is not below 30, and no send is
 * running. A failing check shows a toast or alert and stops. Otherwise the fragment's shared
 * dialog gets a CloudDialDownloadListener for the clicked item, is coloured and is shown.
 */
package app.clockface.actions;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dradanor.orunningplus.OSportApplciation;
import com.dradanor.orunningplus.function.main.clockface.ClockFaceFragment;
import com.dradanor.orunningplus.view.CommonDialog;
import com.dradanor.reflexactive.R;

import app.device.BluetoothConnectionManager;
import app.device.DeviceRepository;
import app.util.AppLogger;

import kotlin.jvm.internal.Intrinsics;

public final class ClockFaceItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final ClockFaceFragment clockFaceFragment;

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        ClockFaceFragment fragment = clockFaceFragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // A null battery skips the low-power check instead of blocking the download.
        Integer battery = DeviceRepository.getInstance().getDeviceInfo().getBattery();
        AppLogger.Logger.log("当前电量：" + battery);
        BluetoothConnectionManager connectionManager = BluetoothConnectionManager.getInstance3();
        if (!connectionManager.isConnected()) {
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
            // dialog is a late-initialised field: if it is still null,
            // throwUninitializedPropertyAccessException throws, so the null assignment after it is
            // never reached.
            CommonDialog listenerDialog = fragment.dialog;
            if (listenerDialog == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dialog");
                listenerDialog = null;
            }
            // Setting the listener on each click makes the shared dialog's buttons act on the item
            // tapped last.
            listenerDialog.setOnClickBottomListener(new CloudDialDownloadListener(fragment, view, baseQuickAdapter, i));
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

    public ClockFaceItemClickListener(ClockFaceFragment clockFaceFragment) {
        this.clockFaceFragment = clockFaceFragment;
    }
}
