/*
 * Routes a tap on an unchecked diagnostics item to the matching action on the activity. The action
 * is one of: turning on Bluetooth, the notification or location dialog, the battery-optimization
 * settings page, or a runtime permission request built from the item's value.
 */
package app.diagnostics.ui

import android.Manifest
import com.dradanor.orunningplus.function.diagnosticsSetting.DiagnosticsSettingActivity
import com.dradanor.orunningplus.function.diagnosticsSetting.DiagnosticsSettingAdapter

import app.util.AppLogger

class DiagnosticsSettingPresenter(val activity: DiagnosticsSettingActivity) : DiagnosticsSettingAdapter.OnItemClickListener {

    override fun onItemClick(valueUnchecked: String) {
        // Only the Bluetooth entry must match exactly; every later branch matches by prefix,
        // checked in order. Any value that matches none of them is requested as a permission
        // unchanged.
        if (valueUnchecked == Manifest.permission.BLUETOOTH) {
            activity.openBT()
        } else if (valueUnchecked.startsWith(Manifest.permission.ACCESS_NOTIFICATION_POLICY)) {//需要设置通知权限
            activity.showNotificationDialog()
        } else if (valueUnchecked.startsWith(Manifest.permission_group.LOCATION)) {//位置信息
            activity.showLocationDialog()
        } else if (valueUnchecked.startsWith("android.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS")) {
            activity.gotoSettingIgnoringBatteryOptimizations()
        } else if (valueUnchecked.startsWith(Manifest.permission.READ_CALENDAR)) {
            AppLogger.log("输出读日历")
            activity.checkPermission(arrayOf(Manifest.permission.READ_CALENDAR))
        } else if (valueUnchecked.startsWith(Manifest.permission.WRITE_CALENDAR)) {
            activity.checkPermission(arrayOf(Manifest.permission.WRITE_CALENDAR))
        } else {
            activity.checkPermission(arrayOf(valueUnchecked))
        }
    }
}
