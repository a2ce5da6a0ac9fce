/*
 * PermissionX result callback for the connect screen. Every granted permission is checked, and a
 * granted READ_PHONE_STATE is reported to the application's BLE service when that service exists.
 * A scan then starts only if every requested permission was granted; otherwise the denied list is
 * logged.
 */
package app.connect;

import com.dradanor.orunningplus.OSportApplciation;
import com.dradanor.orunningplus.function.connect.ConnectActivity;
import com.dradanor.orunningplus.service.BleService;

import app.util.AppLogger;

import java.util.Iterator;
import java.util.List;

public final class PermissionGrantedCallback implements com.permissionx.guolindev.callback.RequestCallback {
    public final ConnectActivity activity;

    public PermissionGrantedCallback(ConnectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(boolean allAuthorized, List grantedList, List deniedList) {
        onPermissionResult(this.activity, allAuthorized, grantedList, deniedList);
    }


    /**
     * 当前申请的所有权限是否被允许回调
     */
    private static final void onPermissionResult(ConnectActivity activity, boolean allGranted, List grantedList, List deniedList) {
        // The whole granted list is walked, so a repeated READ_PHONE_STATE entry would notify the
        // service once per occurrence.
        Iterator<String> it = grantedList.iterator();

        while (it.hasNext()) {
            String name = it.next();
            if ("android.permission.READ_PHONE_STATE".equals(name)) {
                AppLogger.Logger.log("Permission", "READ_PHONE_STATE are granted");

                // The application context is cast to the application class to reach its bleService
                // field. That field may still be null, in which case the notification is skipped.
                BleService bleService = ((OSportApplciation) OSportApplciation.getContext()).bleService;
                if (bleService != null) {
                    bleService.onPhoneStatePermissionGranted();
                }
            }
        }

        if (allGranted) {
            activity.startScan(1);
            AppLogger.Logger.log("Permission", "All permissions are granted");
        } else {
            AppLogger.Logger.log("Permission", "These permissions are denied: " + deniedList);
        }
    }
}
