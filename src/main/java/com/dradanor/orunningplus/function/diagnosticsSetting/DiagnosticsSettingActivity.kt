/*
 * Lists what the phone still lacks for the app and lets each row be fixed. missingItems builds the
 * list in a fixed order: the Bluetooth, notification-listener, location and battery-optimisation
 * states first, then each runtime permission not granted. The adapter shows each entry through
 * labelOf, and a tap goes to DiagnosticsSettingPresenter, which calls back into the open*, show*,
 * goto* and checkPermission methods here. onResume rebuilds the list, so a fix made on a system
 * screen drops its row once the user comes back.
 */
package com.dradanor.orunningplus.function.diagnosticsSetting

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.PowerManager
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.constants.SettingsIntents
import app.diagnostics.ui.DiagnosticsSettingPresenter
import app.diagnostics.ui.OpenAppSettingsCallback
import app.diagnostics.ui.PermissionResultLogger
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.view.CommonDialog
import com.dradanor.reflexactive.R
import com.permissionx.guolindev.PermissionX

/**
 * What diagnostics found missing on the phone: Bluetooth off, no notification access, location
 * off, battery optimisation on, and the runtime permissions not granted. A tap opens each one's
 * fix (DiagnosticsSettingPresenter); the list is checked again when the screen comes back.
 */
class DiagnosticsSettingActivity : BaseActivity() {

    companion object {
        /**
         * Exposed to Java callers as a static field.
         */
        @JvmField val REQUEST_CODE = 0

        /**
         * The name that stands for "battery optimisation is on" in the list; labelOf and the
         * presenter match on this same string.
         */
        private const val BATTERY = "android.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS"

        /** The runtime permissions the watch link, its search and the calendar reminders need. */
        private fun runtimePermissions(): List<String> =
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) listOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT) else emptyList()) +
                listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)

        /** Each permission or state that is missing now, named as DiagnosticsSettingPresenter takes it. */
        fun missingItems(context: Context): List<String> {
            // Entries are appended in check order, so the list always starts with the four states,
            // then the permissions in runtimePermissions' order.
            val missing = ArrayList<String>()
            // A missing BluetoothManager or adapter also counts as off, because only an exact true
            // passes. The BLUETOOTH permission name stands for that state here and is not checked
            // as a permission.
            if ((context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager?)?.adapter?.isEnabled != true) missing.add(Manifest.permission.BLUETOOTH)
            // Notification access counts as given only when this app's package is among the
            // enabled notification listeners.
            if (!NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.packageName)) missing.add(Manifest.permission.ACCESS_NOTIFICATION_POLICY)
            if (!(context.getSystemService(Context.LOCATION_SERVICE) as LocationManager).isLocationEnabled) missing.add(Manifest.permission_group.LOCATION)
            if (!(context.getSystemService(Context.POWER_SERVICE) as PowerManager).isIgnoringBatteryOptimizations(context.packageName)) missing.add(BATTERY)
            // filterTo appends the denied permissions to missing. For example, on Android 12 with
            // everything on and only calendar access denied, the result is [READ_CALENDAR,
            // WRITE_CALENDAR].
            runtimePermissions().filterTo(missing) { ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED }
            return missing
        }

        /** The row's text for a missing item. */
        fun labelOf(context: Context, item: String): String = when (item) {
            // The four state names get their own strings. The else branch shows any permission by
            // its last segment, so "android.permission.READ_CALENDAR" becomes "READ_CALENDAR"
            // inside diag_permission.
            Manifest.permission.BLUETOOTH -> context.getString(R.string.diag_bluetooth)
            Manifest.permission.ACCESS_NOTIFICATION_POLICY -> context.getString(R.string.diag_notification)
            Manifest.permission_group.LOCATION -> context.getString(R.string.diag_location)
            BATTERY -> context.getString(R.string.diag_battery)
            else -> context.getString(R.string.diag_permission, item.substringAfterLast('.'))
        }
    }

    /**
     * Built with the activity and filled on each onResume, not in initView.
     */
    private val adapter = DiagnosticsSettingAdapter()

    override fun getLayoutId() = R.layout.activity_diagnostics_setting

    override fun initView() {
        initToolbar(getString(R.string.diagnostics_phone), true)
        val list = findViewById<RecyclerView>(R.id.rv_otherPermission)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        // Row taps reach the presenter, which gets this activity to open the matching fix.
        adapter.listener = DiagnosticsSettingPresenter(this)
    }

    override fun initData() {}

    override fun onResume() {
        super.onResume()
        // Runs on first show and on every return, so a state changed in Settings is picked up
        // here.
        adapter.setItems(missingItems(this))
    }

    fun openBT() = startActivity(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))

    /**
     * Both this and showLocationDialog ask before leaving the app, through confirm.
     */
    fun showNotificationDialog() = confirm(R.string.diag_notification, R.string.diag_notification_message, SettingsIntents.notificationListenerSettingsIntent)

    fun showLocationDialog() = confirm(R.string.diag_location, R.string.diag_location_message, Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))

    /**
     * The package URI makes the system ask about this app only.
     */
    fun gotoSettingIgnoringBatteryOptimizations() =
        startActivity(Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, Uri.parse("package:$packageName")))

    /**
     * Asks for the given permissions. When one must be granted in app settings,
     * OpenAppSettingsCallback takes over, and the outcome goes to PermissionResultLogger.INSTANCE.
     * The list itself changes only through onResume.
     */
    fun checkPermission(permissions: Array<String>) {
        PermissionX.init(this).permissions(*permissions)
            .onForwardToSettings(OpenAppSettingsCallback(this))
            .request(PermissionResultLogger.INSTANCE)
    }

    /** Asks first, then opens the system screen [fix]. */
    private fun confirm(title: Int, message: Int, fix: Intent) {
        val dialog = getDialog(this, getString(title), getString(message))
        // Styles the dialog before it is shown.
        setDiologColor(dialog)
        dialog.setOnClickBottomListener(object : CommonDialog.OnClickBottomListener {
            override fun onOkClick() {
                // Dismissed before leaving, so the dialog is not left open behind the settings
                // screen.
                dialog.dismiss()
                startTo(fix)
            }
            override fun onCancelClick() = dialog.dismiss()
        })
        dialog.show()
    }
}
