/*
 * Builds one switch row per package in NotificationKeys.sharePackages from the stored
 * NotificationBean records, and turns a switch on when its package has no record. The lists
 * notificationList, the adapter's data, sharePackages and watchTypes all share one index per app.
 * A toggle reaches setForwarded through the row's SwitchListener; setForwarded replaces the stored
 * record and, when per-app switches are supported, rebuilds the bit mask and sends it to the
 * watch.
 */
package com.dradanor.orunningplus.function.notification

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.constants.NotificationKeys
import app.device.DeviceManager
import app.notification.NotifiBackClickListener
import app.notification.NotifiFaqClickListener
import app.notification.SelectAllClickListener
import app.util.PrefsHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.bean.NotificationBean
import com.dradanor.orunningplus.bean.SettingItem
import com.dradanor.orunningplus.view.them.ToolbarTextView
import com.dradanor.reflexactive.R
import com.suke.widget.SwitchButton
import com.vicpin.krealmextensions.delete
import com.vicpin.krealmextensions.queryAll
import com.vicpin.krealmextensions.save

/**
 * Which apps' notifications go to the watch: one switch per app of NotificationKeys.sharePackages,
 * kept as NotificationBean(pkg, open) (an app not stored yet is on), and "all on/off"; on a watch
 * with per-app switches (pref notification_switch_support) each also sends it the switch mask.
 */
class NotifiManagerActivity : BaseActivity() {

    companion object {
        /** Read by the listeners; carries no state. */
        @JvmField val notifiId = 0

        /** Each app's type on the watch (DeviceManager.sendNotification), its bit in the switch mask, in sharePackages' order. */
        private val watchTypes = intArrayOf(0, 1, 2, 3, 7, 5, 6, 9, 8, 4, 18, 17, 19, 10, 22, 10)
    }

    @JvmField var thread: Thread? = null
    /**
     * Filled once in initView, index-aligned with sharePackages, and replaced entry by entry in
     * setForwarded.
     */
    @JvmField var notificationList: MutableList<NotificationBean> = ArrayList()
    /**
     * Copy of pref notification_switch_support; when false, setForwarded changes only the stored
     * record.
     */
    @JvmField var flag = false
    /**
     * The bit mask last sent to the watch, loaded from pref notification_switch and written back
     * on every change.
     */
    @JvmField var notifiSwitch = 0

    private lateinit var settingsAdapter: BaseQuickAdapter<SettingItem, BaseViewHolder>

    fun getSettingsAdapter() = settingsAdapter

    override fun getLayoutId() = R.layout.activity_notifi_manager

    override fun initView() {
        initToolbar(getString(R.string.settings_notifi), true)
        findViewById<View>(R.id.iv_back).setOnClickListener(NotifiBackClickListener(this))
        findViewById<View>(R.id.ttv_selectAll).setOnClickListener(SelectAllClickListener(this))
        findViewById<View>(R.id.rl_faq).setOnClickListener(NotifiFaqClickListener(this))
        flag = PrefsHelper.getBoolean("notification_switch_support", false)
        notifiSwitch = PrefsHelper.getInt("notification_switch", 0)
        // All stored records are read once; each package then takes the first record with a
        // matching pkg.
        val stored = NotificationBean().queryAll()
        val names = resources.getStringArray(R.array.notification_apps)
        // names[i] needs R.array.notification_apps to have at least as many entries as
        // sharePackages, or indexing throws.
        val items = NotificationKeys.sharePackages.mapIndexed { i, pkg ->
            notificationList.add(NotificationBean(pkg, stored.firstOrNull { it.pkg == pkg }?.open ?: true))
            SettingItem(R.mipmap.settings_notification, names[i], true, notificationList[i].open!!) { on -> setForwarded(i, on) }
        }
        // Rows are recycled, so convert first removes the old listener; setting isChecked would
        // otherwise fire it for the previous item and store a change.
        settingsAdapter = object : BaseQuickAdapter<SettingItem, BaseViewHolder>(R.layout.item_notification, items) {
            override fun convert(helper: BaseViewHolder, item: SettingItem) {
                helper.setImageResource(R.id.iv_icon, item.icon).setText(R.id.tv_item, item.title)
                val switch = helper.getView<SwitchButton>(R.id.sb_item)
                switch.setOnCheckedChangeListener(null)
                switch.isChecked = item.enable
                switch.setOnCheckedChangeListener(app.settings.listener.SwitchListener(item))
            }
        }
        // A tap anywhere on the row toggles that row's switch, which in turn fires its listener.
        settingsAdapter.setOnItemClickListener { _, row, _ -> row.findViewById<SwitchButton>(R.id.sb_item).toggle(false) }
        findViewById<RecyclerView>(R.id.rv_notifi).apply {
            layoutManager = LinearLayoutManager(this@NotifiManagerActivity)
            adapter = settingsAdapter
        }
        // The label offers "all off" only when every row is on, and "all on" otherwise.
        findViewById<ToolbarTextView>(R.id.ttv_selectAll).setText(
            if (items.all { it.enable }) R.string.notification_all_off else R.string.notification_all_on)
    }

    override fun initData() {}

    /** One app's switch: its choice is stored in place of the old one; a watch with per-app switches gets the mask with its bit. */
    private fun setForwarded(index: Int, on: Boolean) {
        val pkg = notificationList[index].pkg
        // The adapter item is updated too, so a rebound row shows the new state.
        settingsAdapter.data[index].enable = on
        // Delete, then save, keeps exactly one record per package.
        NotificationBean().delete { equalTo("pkg", pkg) }
        NotificationBean(pkg, on).save()
        notificationList[index] = NotificationBean(pkg, on)
        if (!flag) return
        // The bit is the app's watch type. For example, index 4 has type 7, which gives bit 128.
        val bit = 1 shl watchTypes[index]
        // Types can repeat: index 13 and index 15 both have type 10. Turning index 13 off while
        // index 15 is on keeps bit 1024 set.
        val anyOn = watchTypes.indices.any { watchTypes[it] == watchTypes[index] && notificationList.getOrNull(it)?.open == true }
        notifiSwitch = if (anyOn) notifiSwitch or bit else notifiSwitch and bit.inv()
        PrefsHelper.putValue("notification_switch", notifiSwitch)
        // The whole mask is sent each time, not just the changed bit.
        DeviceManager.getInstance().setNotificationSwitch(notifiSwitch)
    }
}
