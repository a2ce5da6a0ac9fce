package com.dradanor.orunningplus.function.main.settings

import android.widget.TextView
import app.device.DeviceRepository
import app.device.HealthDataStore
import app.util.PrefsHelper
import com.dradanor.orunningplus.base.BaseFragment
import com.dradanor.orunningplus.bean.DataColorBean
import com.dradanor.reflexactive.R

/**
 * The Settings tab: the watch card (`rl_smartWatch_novel`) and the settings list. Its listeners
 * (app.settings.listener) open the settings screens and disconnect the watch, then ask it to
 * refresh.
 */
class SettingsFragment : BaseFragment() {

    companion object {
        /** Read by the listeners (two families, two names); carry no state. */
        @JvmField val TAG = 0
        @JvmField val flag = 0
    }

    /** The colour theme applied to the tab (the one chosen under THEME). */
    var themeColor: DataColorBean? = HealthDataStore.getDataColor(PrefsHelper.getInt("THEME", 2))

    override fun getLayoutId() = R.layout.fragment_settings

    override fun initView() {}

    override fun initData() = refreshSettings()

    override fun onResume() {
        super.onResume()
        refreshDeviceStatus()
    }

    /** Shows the bound watch's name on the watch card, or the invitation to connect one. */
    fun refreshDeviceStatus() {
        val card = view?.findViewById<TextView>(R.id.tv_device_name) ?: return
        val device = DeviceRepository.getInstance().deviceInfo
        card.text = if (device.isBind && !device.bleName.isNullOrEmpty()) device.bleName
        else getString(R.string.main_connect_watch)
    }

    /** After the watch was disconnected by hand. */
    fun onDeviceDisconnected() = refreshDeviceStatus()

    fun refreshSettings() = refreshDeviceStatus()

    /** The theme's text colour ("#rrggbb"), or "" for the default. */
    fun getglobalTextColor1(): String = themeColor?.globalTextColor ?: ""

    /** The theme's cell background colour ("#rrggbb"), or "" for the default. */
    fun getHomeCellBackColor1(): String = themeColor?.homeCellBackColor ?: ""

    /** After the app's cache was cleaned. */
    fun onCleanFinished() = refreshSettings()
}
