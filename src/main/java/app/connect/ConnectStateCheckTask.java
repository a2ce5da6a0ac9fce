/*
 * Runnable that picks the next step on the connect screen from the type of the stored device. For
 * that one type, a success dialog is shown only when the user has not cancelled it and one is
 * still pending. For every other type, the manager is asked to query data for the current date and
 * the sync loading screen is opened.
 */
package app.connect;

import com.dradanor.orunningplus.function.connect.ConnectActivity;
import com.dradanor.orunningplus.function.connect.SyncLoadingActivity;
import com.dradanor.orunningplus.view.CommonDialog;
import com.dradanor.reflexactive.R;

import app.device.BluetoothConnectionManager;
import app.device.DeviceRepository;

import java.util.Date;

/**
 * 设备连接状态校验
 * 如果是DEVICE_2503，则弹出连接成功提示，否则同步设备数据
 */
public final class ConnectStateCheckTask implements Runnable {

    public final ConnectActivity activity;

    public ConnectStateCheckTask(ConnectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if ("DEVICE_2503".equals(DeviceRepository.getInstance().getDeviceInfo().getDeviceType())) {
            if (!activity.dialogCanceled && activity.successDialogPending) {
                // The pending flag is cleared before the dialog is built, so running this task
                // again shows no second dialog until the flag is set again.
                activity.successDialogPending = false;

                String deviceState = activity.getString(R.string.device_state_success);
                String settingConnectPrompt = activity.getString(R.string.setting_connect_prompt8);
                CommonDialog commonDialog = activity.getDialog(activity, deviceState, settingConnectPrompt);
                activity.setDiologColor(commonDialog);

                commonDialog.setOnClickBottomListener(new ConnectDismissListener(activity, commonDialog)).show();
            }
        } else {
            BluetoothConnectionManager.getInstance3().queryDate(new Date());

            activity.startTo(SyncLoadingActivity.class);
        }
    }
}
