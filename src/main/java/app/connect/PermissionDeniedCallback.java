/*
 * PermissionX callback run for permissions that were denied and now have to be granted in the app
 * settings. Unless the only denied permission is READ_PHONE_STATE, it shows a reminder dialog that
 * explains the Bluetooth permissions, with cancel and OK buttons. The dialog's buttons are handled
 * by a listener that holds both the dialog and the activity.
 */
package app.connect;

import android.os.Build;

import com.dradanor.orunningplus.function.connect.ConnectActivity;
import com.dradanor.orunningplus.view.CommonDialog;
import com.dradanor.reflexactive.R;

import app.util.AppLogger;
import app.util.ShareUtils;

import java.util.List;

import kotlin.jvm.internal.Ref;

/**
 * 权限被拒绝时弹出蓝牙权限说明对话框
 */
public final class PermissionDeniedCallback implements com.permissionx.guolindev.callback.ForwardToSettingsCallback {
    public final ConnectActivity activity;

    public PermissionDeniedCallback(ConnectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onForwardToSettings(com.permissionx.guolindev.request.ForwardScope scope, List loc) {
        showPermissionReason(this.activity, scope, loc);
    }


    private static final void showPermissionReason(ConnectActivity activity, com.permissionx.guolindev.request.ForwardScope scope, List deniedList) {
        AppLogger.Logger.debug("未申请的权限： " + deniedList);
        // If READ_PHONE_STATE is the only denied permission, nothing is shown. Any other denied
        // set, an empty list included, shows the dialog.
        if (deniedList.size() != 1 || !deniedList.contains("android.permission.READ_PHONE_STATE")) {
            ShareUtils.Companion companion = ShareUtils.Companion;
            String reminder = companion.getString2(R.string.reminder);
            int sdkInt = Build.VERSION.SDK_INT;
            // The explanation lists the needed permissions by API level, one item per line. Below
            // 31 only location appears, as item 1; from 31 on, nearby devices is item 1 and
            // location is item 2.
            String bluePermission = sdkInt < 31 ? companion.getString2(R.string.request_ble_permission_description) + "\n1." + companion.getString2(R.string.location_permission_title) : companion.getString2(R.string.request_ble_permission_description) + "\n1." + companion.getString2(R.string.permission_nearby_devices_title) + "\n2." + companion.getString2(R.string.location_permission_title);

            // The ObjectRef lets the bottom-button listener refer to the same dialog instance once
            // it is built.
            Ref.ObjectRef<CommonDialog> commonDialog = new Ref.ObjectRef<>();

            CommonDialog commonDialog1 = activity.getDialog(activity, reminder, bluePermission);
            String mQuit = companion.getString2(R.string.picture_cancel);
            CommonDialog negtive = commonDialog1.setNegtiveText(mQuit);
            String mOk = companion.getString2(R.string.ok);
            CommonDialog positive = negtive.setPositiveText(mOk);
            commonDialog.element = positive;
            CommonDialog commonDialog2 = commonDialog.element;
            activity.setDiologColor(commonDialog2);

            commonDialog2.setOnClickBottomListener(new AppSettingsDialogListener(commonDialog, activity));
            ((CommonDialog) commonDialog.element).show();
        }
    }
}
