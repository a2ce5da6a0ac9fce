package com.dradanor.orunningplus.function.main.startSport

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import app.agps.ViewIds
import app.sport.action.DayRecordQuery
import app.sport.action.FaqClickListener
import app.sport.action.FragmentMotionSettingsClickListener
import app.sport.action.FragmentRunSettingsClickListener
import app.sport.action.HideRunningDialogClickListener
import app.sport.action.ManagerSportClickListener
import app.sport.action.NavigationToggleClickListener
import app.sport.action.CalendarPermissionClickListener
import app.sport.action.InitializeRunningClickListener
import app.sport.action.IntroPlanClickListener
import app.sport.action.PlanNavigationListener
import app.sport.action.PermissionFailureConsumer
import app.sport.action.PermissionResultConsumer
import app.sport.action.SportHistoryClickListener
import app.sport.action.SportTypeClickListener
import app.sport.action.StartSportClickListener
import app.device.DeviceManager
import app.event.MessageEvent
import app.plan.reminder.EmptyOutputCallbackA
import app.util.CalendarEventManager
import app.util.DistanceFormatUtils
import app.util.PrefsHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dradanor.orunningplus.base.BaseFragment
import com.dradanor.orunningplus.bean.RemindBean
import com.dradanor.orunningplus.bean.SportBean
import com.dradanor.orunningplus.bean.SportTypeBean
import com.dradanor.orunningplus.function.plan.detail.PlanDetailActivity
import com.dradanor.reflexactive.R
import com.tbruyelle.rxpermissions2.RxPermissions
import com.vicpin.krealmextensions.Query
import com.vicpin.krealmextensions.query
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import sdk.watch.ble.model.AlarmItem
import java.util.Calendar

/**
 * The Sport tab: picks a sport type from the list (the running plan, then the sports of pref
 * `SPORT_MODEL`, which the manage screen changes) and starts it on the GPS screen once location may
 * be used, and holds the running plan's card and menu (`bnv_plan`). Holds the chosen sport and the
 * plan state that its listeners (app.sport.action) read and change.
 */
class StartSportFragment : BaseFragment() {

    companion object {
        /** Read by the listeners; carries no state. */
        @JvmField val TAG = 0
        private const val REQUEST_CALENDAR = 2
    }

    /** The sport type picked in the type list (100 = the running plan). */
    @JvmField var currentSportType = 0
    /** The sport a start hands to the sport screen. */
    @JvmField var sportModel = 0
    /** The sport list shown: the running plan (100), then the sports chosen on the manage screen. */
    @JvmField val sportTypeList: MutableList<SportTypeBean> = ArrayList()
    private val sportTypeAdapter = object : BaseQuickAdapter<SportTypeBean, BaseViewHolder>(R.layout.item_sport_type, sportTypeList) {
        override fun convert(helper: BaseViewHolder, item: SportTypeBean) {
            helper.setText(R.id.tv_sport_type, ManagerSportActivity.sportNameRes(item.type))
            helper.setBackgroundColor(R.id.tv_sport_type, ContextCompat.getColor(mContext,
                if (item.isSelect) R.color.colorAccent else R.color.main_card_bg))
        }
    }

    /** The host activity, under the name the plan dialog's listener reads. */
    val mActivity: Context
        @JvmName("mActivityContext") get() = getMActivity()

    override fun getLayoutId() = R.layout.fragment_start_sport

    override fun initView() {
        `_$_findCachedViewById`(ViewIds.iv_add_sport)?.setOnClickListener(NavigationToggleClickListener(this))
        `_$_findCachedViewById`(ViewIds.iv_dialog_running)?.setOnClickListener(HideRunningDialogClickListener(this))
        (`_$_findCachedViewById`(ViewIds.bnv_plan) as NavigationView).setNavigationItemSelectedListener(PlanNavigationListener(this))
        `_$_findCachedViewById`(ViewIds.tv_plan_sync_now)?.setOnClickListener(CalendarPermissionClickListener(this))
        `_$_findCachedViewById`(ViewIds.tv_plan_beginner_title)?.setOnClickListener(InitializeRunningClickListener(this))
        `_$_findCachedViewById`(ViewIds.rl_beginner_title_1km)?.setOnClickListener(IntroPlanClickListener(this))
        `_$_findCachedViewById`(ViewIds.btn_start)?.setOnClickListener(StartSportClickListener(this))
        `_$_findCachedViewById`(ViewIds.tv_manager)?.setOnClickListener(ManagerSportClickListener(this))
        `_$_findCachedViewById`(ViewIds.iv_settings)?.setOnClickListener(FragmentMotionSettingsClickListener(this))
        `_$_findCachedViewById`(R.id.iv_sport_history)?.setOnClickListener(SportHistoryClickListener(this))
        `_$_findCachedViewById`(ViewIds.iv_gps_port_faq)?.setOnClickListener(FaqClickListener(this))
        `_$_findCachedViewById`(ViewIds.ll_running_setting)?.setOnClickListener(FragmentRunSettingsClickListener(this))
        (`_$_findCachedViewById`(ViewIds.rv_sport_model) as RecyclerView).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = sportTypeAdapter
        }
        sportTypeAdapter.setOnItemClickListener(SportTypeClickListener(this))
    }

    override fun initData() {
        currentSportType = PrefsHelper.getInt("SPORT_CURR_MODEL", 2)
        showSports(ManagerSportActivity.savedSports())
        refreshPlanState()
    }

    override fun onResume() {
        super.onResume()
        refreshSportData()
        refreshPlanState()
    }

    /** The manage screen saved a new list of sports. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val sports = data?.getIntArrayExtra("result")
        if (requestCode == 1 && resultCode == 1 && sports != null) showSports(sports.toList())
    }

    private fun showSports(sports: List<Int>) {
        sportTypeList.clear()
        (listOf(100) + sports).forEach { sportTypeList.add(SportTypeBean(it)) }
        // A sport that was taken off the list gives way to the first one left.
        if (sportTypeList.none { it.type == currentSportType }) currentSportType = sports.first()
        sportTypeList.forEach { it.isSelect = it.type == currentSportType }
        switchSportType(currentSportType)
        sportTypeAdapter.notifyDataSetChanged()
    }

    /** Switches the sport that a start begins. */
    fun switchSportType(type: Int) {
        sportModel = type
    }

    /** Shows the plan's card (rl_plan_beginner) once a plan is set up, the set-up card (rl_plan) before. */
    fun refreshPlanState() {
        val root = view ?: return
        val planSet = PrefsHelper.getBoolean("initialize_plan", false)
        root.findViewById<View>(ViewIds.rl_plan_beginner)?.visibility = if (planSet) View.VISIBLE else View.GONE
        root.findViewById<View>(ViewIds.rl_plan)?.visibility = if (planSet) View.GONE else View.VISIBLE
        root.findViewById<View>(ViewIds.iv_add_sport)?.visibility = if (planSet && currentSportType == 100) View.VISIBLE else View.GONE
        (root.findViewById<View>(ViewIds.tv_plan_data_week) as? TextView)?.text = PlanDetailActivity.trainingDays(requireContext())
        // A plan set up whose days are not yet in the calendar asks for that ("running" dialog).
        root.findViewById<View>(ViewIds.rl_dialog_running)?.visibility =
            if (planSet && !PrefsHelper.getBoolean("setting_switch_time_plan", false)) View.VISIBLE else View.GONE
    }

    fun updatePlanState() = refreshPlanState()

    /** Turns on the plan's training reminder and writes the training days into the calendar. */
    fun enablePlanReminder() {
        PrefsHelper.putValue("setting_switch_time_plan", true)
        syncPlanToCalendar()
    }

    /** Asks for the calendar permissions the plan's reminders need. */
    fun requestCalendarPermission() {
        requestPermissions(arrayOf(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR), REQUEST_CALENDAR)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode != REQUEST_CALENDAR) return
        if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            onCalendarPermissionGranted()
        } else {
            onCalendarPermissionDenied()
        }
    }

    /** Ending the plan (PlanSwitchDialogListener) calls this before it clears the plan: the cards follow once it has. */
    fun onCalendarPermissionGranted() { view?.post { refreshPlanState() } }

    fun onCalendarPermissionDenied() = refreshPlanState()

    override fun onStart() {
        super.onStart()
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    /** The plan set-up has finished (PlanInitSleepThread): the plan card shows. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        if (event.messageType == "event_initialize") refreshPlanState()
    }

    /** Starts today's run of the plan (sport type 100) on the GPS screen. */
    fun startPlan() {
        switchSportType(100)
        startSport()
    }

    /**
     * Sends the plan to the watch as an alarm on its training days at the reminder time, after the
     * stored alarms (the watch keeps five); the repeat string runs Sunday to Saturday.
     */
    fun syncPlanToDevice() {
        val weeks = PrefsHelper.getInt("select_weeks_date", 0)
        val repeat = (0..6).joinToString("") { if ((weeks shr it) and 1 == 1) "1" else "0" }
        val alarms = RemindBean().query { }.filter { it.startHour != null && it.startMinute != null && it.type != null }
            .map { AlarmItem(it.open, it.startHour!!.toByte(), it.startMinute!!.toByte(), it.repeat, it.type!!.toByte()) }.take(4) +
            AlarmItem(true, PrefsHelper.getInt("reminder_time_plan_hour", 8).toByte(), PrefsHelper.getInt("reminder_time_plan_minute", 0).toByte(), repeat, 0)
        DeviceManager.getInstance().sendCommand(DeviceManager.getCommManager.command_a2d_setAlarm_pack(alarms))
    }

    /** Writes the plan's training days of the 28 days after its start into the calendar, at the reminder time. */
    fun syncPlanToCalendar() {
        val weeks = PrefsHelper.getInt("select_weeks_date", 0)
        val day = Calendar.getInstance()
        day.timeInMillis = PrefsHelper.getLong("training_start_time", 0L)
        day.add(Calendar.HOUR_OF_DAY, PrefsHelper.getInt("reminder_time_plan_hour", 8))
        day.add(Calendar.MINUTE, PrefsHelper.getInt("reminder_time_plan_minute", 0))
        repeat(28) {
            day.add(Calendar.DATE, 1)
            if ((weeks shr (day.get(Calendar.DAY_OF_WEEK) - 1)) and 1 == 1) {
                CalendarEventManager.instance.addReminder(requireContext(), getString(R.string.plan_running_day),
                    getString(R.string.plan_beginner_content1), day.timeInMillis, day.timeInMillis + 300000, 0, EmptyOutputCallbackA())
            }
        }
    }

    /** Opens the GPS screen for the picked sport once fine location may be used. */
    fun startSport() {
        RxPermissions(this).requestEach(Manifest.permission.ACCESS_FINE_LOCATION)
            .subscribe(PermissionResultConsumer(this), PermissionFailureConsumer.INSTANCE)
    }

    /** Shows today's runs (DayRecordQuery: model 2, today's day) and their distance. */
    @Suppress("UNCHECKED_CAST")
    fun refreshSportData() {
        val runs = SportBean().query(DayRecordQuery(Calendar.getInstance()) as Query<SportBean>)
        (`_$_findCachedViewById`(ViewIds.tv_sport_total_distance) as? TextView)?.text = getString(R.string.sport_today_total,
            DistanceFormatUtils.formatDistanceKm(runs.sumOf { it.distance.toDouble() }.toFloat()), DistanceFormatUtils.getDistanceUnit())
    }

    fun refreshDateList() {}
}
