package com.dradanor.orunningplus.function.main.settings

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.device.BluetoothConnectionManager
import app.device.DeviceRepository
import app.device.HealthDataStore
import app.settings.list.GoogleFitView
import app.settings.list.SettingsPresenter
import app.settings.listener.DisconnectDialogClickListener
import app.settings.listener.PhysiologyGoalsClickListener
import app.settings.listener.WatchSettingsClickListener
import app.util.PrefsHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dradanor.orunningplus.base.BaseFragment
import com.dradanor.orunningplus.bean.DataColorBean
import com.dradanor.orunningplus.bean.SettingItem
import com.dradanor.orunningplus.view.CommonDialog
import com.dradanor.reflexactive.R

/**
 * The Settings tab: the watch card (`rl_smartWatch_novel`, opens the watch's settings), the
 * Disconnect row (`rl_settings_disconn_novel`) and the settings list (`rv_settings`, rows from
 * SettingsPresenter). Its listeners (app.settings.listener) open the settings screens and
 * disconnect the watch, then ask it to refresh.
 */
class SettingsFragment : BaseFragment(), GoogleFitView {

    companion object {
        /** Read by the listeners (two families, two names); carry no state. */
        @JvmField val TAG = 0
        @JvmField val flag = 0
    }

    /** The colour theme applied to the tab (the one chosen under THEME). */
    var themeColor: DataColorBean? = HealthDataStore.getDataColor(PrefsHelper.getInt("THEME", 2))

    override fun getLayoutId() = R.layout.fragment_settings

    private val presenter = SettingsPresenter()

    override fun initView() {
        presenter.attachView(this)
        findViewById(R.id.rl_smartWatch_novel).setOnClickListener(WatchSettingsClickListener(this))
        findViewById(R.id.rl_settings_disconn_novel).setOnClickListener(DisconnectDialogClickListener(this))
        findViewById(R.id.rl_menstruation_novel).setOnClickListener(PhysiologyGoalsClickListener(this))
        val list = findViewById(R.id.rv_settings) as RecyclerView
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = object : BaseQuickAdapter<SettingItem, BaseViewHolder>(R.layout.item_setting, presenter.getSettingItems(requireActivity())) {
            override fun convert(helper: BaseViewHolder, item: SettingItem) {
                helper.setImageResource(R.id.iv_icon, item.icon).setText(R.id.tv_item, item.title)
            }
        }.apply { setOnItemClickListener { adapter, _, position -> runRow(adapter.getItem(position) as SettingItem) } }
    }

    private fun findViewById(id: Int): View = requireView().findViewById(id)

    /** A tapped row runs its function, or the action it names: "FIND_DEVICE" makes the watch ring. */
    private fun runRow(item: SettingItem) {
        when (val function = item.function) {
            "FIND_DEVICE" -> BluetoothConnectionManager.getInstance3().currentManager?.findDevice()
            is Function0<*> -> function()
        }
    }

    /** Withdrawing consent wipes the app's data: [callback] runs once the user confirms. */
    override fun authorizeGoogleFit(callback: () -> Unit) {
        val dialog = getDialog(getMActivity(), getString(R.string.settings_withdraw), getString(R.string.withdraw_dialog_message))
        setDiologColor(dialog)
        dialog.setOnClickBottomListener(object : CommonDialog.OnClickBottomListener {
            override fun onOkClick() { callback(); dialog.dismiss() }
            override fun onCancelClick() = dialog.dismiss()
        })
        dialog.show()
    }

    override fun onDestroyView() {
        presenter.detachView()
        super.onDestroyView()
    }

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
