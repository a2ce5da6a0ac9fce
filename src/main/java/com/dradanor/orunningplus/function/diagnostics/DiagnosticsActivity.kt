package com.dradanor.orunningplus.function.diagnostics

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.TextView
import app.device.BluetoothConnectionManager
import app.diagnostics.DiagnosticsEmptyCallback
import app.diagnostics.DiagnosticsFailureListener
import app.diagnostics.DiagnosticsFirmwareClickListener
import app.diagnostics.DiagnosticsSettingsClickListener
import app.diagnostics.DiagnosticsSuccessListener
import app.event.MessageEvent
import app.util.PrefsHelper
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.bean.FirmVersionBean
import com.dradanor.orunningplus.function.diagnosticsSetting.DiagnosticsSettingActivity
import com.dradanor.reflexactive.R
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.tasks.OnCompleteListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Diagnostics: whether the app is the latest (the store's answer, iv_app), whether the watch is
 * connected (and a new firmware, when the watch reports one), and how many phone settings the
 * link needs are missing (they are listed and fixed on DiagnosticsSettingActivity). A check with
 * nothing missing and the watch connected is remembered (IS_DIAGNOSTICS_SUCCESS), which the FAQ
 * page's support status waits for.
 */
class DiagnosticsActivity : BaseActivity() {

    companion object {
        /** Read by the listeners; carries no state. */
        @JvmField val companion = 0
    }

    @JvmField var mUpdateDrawable: Drawable = ColorDrawable(0xFFFF6F00.toInt())
    @JvmField var mLatestDrawable: Drawable = ColorDrawable(0xFF2E7D32.toInt())
    @JvmField var mIsLatest = true
    @JvmField var mIsCheckOver = false

    override fun getLayoutId() = R.layout.activity_diagnostics

    override fun initView() {
        initToolbar(getString(R.string.settings_diagnostics), true)
        findViewById<View>(R.id.ll_diagnostics_setting_bgk).setOnClickListener(DiagnosticsSettingsClickListener(this))
        EventBus.getDefault().register(this)
    }

    override fun initData() {}

    override fun onResume() {
        super.onResume()
        mIsCheckOver = false
        checkApp()
    }

    /** Asks the app store whether a newer app is out; the app icon shows the answer (DiagnosticsSuccessListener). */
    @Suppress("UNCHECKED_CAST")
    private fun checkApp() {
        AppUpdateManagerFactory.create(this).appUpdateInfo
            .addOnSuccessListener(DiagnosticsSuccessListener(this))
            .addOnFailureListener(DiagnosticsFailureListener.INSTANCE)
            .addOnCompleteListener(DiagnosticsEmptyCallback.INSTANCE as OnCompleteListener<AppUpdateInfo>)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /** After the app check: shows the watch and the phone settings, and remembers a clean result. */
    fun onCheckOver() {
        val connected = BluetoothConnectionManager.getInstance3().isConnected()
        findViewById<TextView>(R.id.tv_diagnostics_watch).setText(if (connected) R.string.diagnostics_connected else R.string.device_state_not_conn)
        val missing = DiagnosticsSettingActivity.missingItems(this).size
        findViewById<TextView>(R.id.tv_diagnostics_phone).text =
            if (missing == 0) getString(R.string.diagnostics_all_fine) else getString(R.string.diagnostics_missing, missing)
        if (missing == 0 && connected) PrefsHelper.putValue("IS_DIAGNOSTICS_SUCCESS", true)
    }

    /** Makes [view] blink until it is tapped. */
    fun setFlickerAnimation(view: ImageView) {
        view.startAnimation(AlphaAnimation(1f, 0f).apply {
            duration = 500
            repeatMode = Animation.REVERSE
            repeatCount = Animation.INFINITE
        })
    }

    /**
     * The watch reported a new firmware: the firmware row offers the update. The app service's own
     * check found a newer app (found_app_update): the app icon asks the store again and offers it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        if (event.messageType == "found_app_update") checkApp()
        if (event.messageType == "FIRMWARE_NEW_VERSION_AVAILABLE" && event.message is FirmVersionBean) {
            findViewById<View>(R.id.rl_firm).apply {
                visibility = View.VISIBLE
                setOnClickListener(DiagnosticsFirmwareClickListener(this@DiagnosticsActivity, event))
            }
        }
    }
}
