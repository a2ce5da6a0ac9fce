package com.dradanor.orunningplus.function.main.settings

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.device.BluetoothConnectionManager
import app.device.DeviceRepository
import app.device.HealthDataStore
import app.settings.list.GoogleFitView
import app.settings.list.SettingsPresenter
import app.event.MessageEvent
import app.settings.listener.ApplicationSettingsClickListener
import app.settings.listener.DiagnosticsClickListener
import app.settings.listener.DisconnectDialogClickListener
import app.settings.listener.HealthSettingsClickListener
import app.settings.listener.HighlightGuideListener
import app.settings.listener.LawSettingsClickListener
import app.settings.listener.PhysiologyGoalsClickListener
import app.settings.listener.SwitchListener
import app.settings.listener.UnitChangeListener
import app.settings.listener.WatchSettingsClickListener
import app.util.PrefsHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.base.BaseFragment
import com.dradanor.orunningplus.bean.DataColorBean
import com.dradanor.orunningplus.bean.SettingItem
import com.dradanor.orunningplus.view.CommonDialog
import com.dradanor.reflexactive.R
import com.suke.widget.SwitchButton
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import zhy.com.highlight.HighLight

/**
 * The Settings tab: the watch card (`rl_smartWatch_novel`, opens the watch's settings), the app,
 * health, women's health, legal and diagnostics rows, the Disconnect row
 * (`rl_settings_disconn_novel`) and the settings list (`rv_settings`, rows from SettingsPresenter,
 * the Google Fit row a switch). Its listeners (app.settings.listener) open the settings screens and
 * disconnect the watch, then ask it to refresh. A row that needs the watch says so when none is
 * connected ("BLUETOOTH_NOT_CONNECT"); with no watch bound, the watch card is pointed out once a
 * start of the app.
 */
class SettingsFragment : BaseFragment(), GoogleFitView {

    companion object {
        /** Read by the listeners (two families, two names); carry no state. */
        @JvmField val TAG = 0
        @JvmField val flag = 0

        /** The watch-card guide is offered once per start of the app. */
        @JvmStatic var guideOffered = false
    }

    /** The colour theme applied to the tab (the one chosen under THEME). */
    var themeColor: DataColorBean? = HealthDataStore.getDataColor(PrefsHelper.getInt("THEME", 2))

    override fun getLayoutId() = R.layout.fragment_settings

    private val presenter = SettingsPresenter()

    override fun initView() {
        presenter.attachView(this)
        findViewById(R.id.rl_smartWatch_novel).setOnClickListener(WatchSettingsClickListener(this))
        findViewById(R.id.rl_newTypeSetting_novel).setOnClickListener(ApplicationSettingsClickListener(this))
        findViewById(R.id.rl_activityWellness_novel).setOnClickListener(HealthSettingsClickListener(this))
        findViewById(R.id.rl_menstruation_novel).setOnClickListener(PhysiologyGoalsClickListener(this))
        findViewById(R.id.rl_newTypeSetting_legal_novel).setOnClickListener(LawSettingsClickListener(this))
        findViewById(R.id.rl_diagnostics).setOnClickListener(DiagnosticsClickListener(this))
        findViewById(R.id.rl_settings_disconn_novel).setOnClickListener(DisconnectDialogClickListener(this))
        val list = findViewById(R.id.rv_settings) as RecyclerView
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = object : BaseQuickAdapter<SettingItem, BaseViewHolder>(R.layout.item_setting, presenter.getSettingItems(requireActivity())) {
            override fun convert(helper: BaseViewHolder, item: SettingItem) {
                helper.setImageResource(R.id.iv_icon, item.icon).setText(R.id.tv_item, item.title)
                (helper.getView<View>(R.id.sb_item) as SwitchButton).apply {
                    visibility = if (item.isSwitch) View.VISIBLE else View.GONE
                    setOnCheckedChangeListener(null)
                    isChecked = item.enable
                    if (item.isSwitch) setOnCheckedChangeListener(SwitchListener(item))
                }
            }
        }.apply { setOnItemClickListener { adapter, _, position -> runRow(adapter.getItem(position) as SettingItem) } }
        EventBus.getDefault().register(this)
    }

    /** A row that needs the watch was tapped with none connected; the watch's link or its battery level changed. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        when (event.messageType) {
            "BLUETOOTH_NOT_CONNECT" -> Toast.makeText(requireContext(), R.string.device_state_not_conn, Toast.LENGTH_SHORT).show()
            "BLUETOOTH_MESSAGE", "UPDATE_TYPE_BATTERY" -> refreshDeviceStatus()
        }
    }

    /** Starts [intent], or (when [needsWatch] and none is connected) says that the watch is needed. */
    fun launchActivity(context: Activity, intent: Intent, needsWatch: Boolean) = presenter.launchIntent(context, intent, needsWatch)

    /** With no watch bound, points out the watch card once (HighlightGuideListener); a tap anywhere closes it. */
    private fun offerGuide() {
        if (guideOffered || DeviceRepository.getInstance().deviceInfo.isBind) return
        guideOffered = true
        val guide = Ref.ObjectRef<HighLight>()
        guide.element = HighLight(requireActivity()).maskColor(Color.parseColor("#CC000000")).intercept(true)
            .setClickCallback(UnitChangeListener.INSTANCE).setOnLayoutCallback(HighlightGuideListener(guide))
        requireView().requestLayout()
    }

    private fun findViewById(id: Int): View = requireView().findViewById(id)

    /** A tapped row runs its function, or the action it names: "FIND_DEVICE" makes the watch ring. */
    private fun runRow(item: SettingItem) {
        when (val function = item.function) {
            "FIND_DEVICE" -> BluetoothConnectionManager.getInstance3().currentManager?.findDevice()
            is Function0<*> -> function()
        }
    }

    /** Withdrawing consent wipes the app's data: [callback] runs once the user confirms, then the app starts again. */
    override fun authorizeGoogleFit(callback: () -> Unit) {
        val dialog = getDialog(getMActivity(), getString(R.string.settings_withdraw), getString(R.string.withdraw_dialog_message))
        setDiologColor(dialog)
        dialog.setOnClickBottomListener(object : CommonDialog.OnClickBottomListener {
            override fun onOkClick() {
                callback()
                dialog.dismiss()
                (requireActivity() as BaseActivity).reStartAPP()
            }
            override fun onCancelClick() = dialog.dismiss()
        })
        dialog.show()
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        presenter.detachView()
        super.onDestroyView()
    }

    override fun initData() = refreshSettings()

    override fun onResume() {
        super.onResume()
        refreshDeviceStatus()
        offerGuide()
    }

    /** Shows the bound watch's name and its last reported battery level on the watch card, or the invitation to connect one. */
    fun refreshDeviceStatus() {
        val card = view?.findViewById<TextView>(R.id.tv_device_name) ?: return
        val device = DeviceRepository.getInstance().deviceInfo
        card.text = if (device.isBind && !device.bleName.isNullOrEmpty()) device.bleName
        else getString(R.string.main_connect_watch)
        val battery = device.battery
        requireView().findViewById<TextView>(R.id.tv_battery).text =
            if (device.isBind && battery != null) getString(R.string.settings_battery, battery) else ""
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
