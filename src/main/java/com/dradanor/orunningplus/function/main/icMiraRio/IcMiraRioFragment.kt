/*
 * Shows one day's health cards. initView wires every card's listener and paints four cards in the
 * theme's colours. initData then reads the link state and the user's age and goals, attaches a
 * MenstrualCyclePresenter and loads the current day through selectDate. The presenter answers
 * through the DataView overrides, which toggle cards by the saved mode bits and post updater
 * runnables onto the UI thread. Calendar results and EventBus messages, received only between
 * onStart and onStop, lead back into selectDate or showHeader.
 */
package com.dradanor.orunningplus.function.main.icMiraRio

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import app.device.BluetoothConnectionManager
import app.device.DeviceRepository
import app.device.HealthDataStore
import app.drareza.listeners.BloodOxygenClickListener
import app.drareza.listeners.BloodOxygenUpdater
import app.drareza.listeners.CalenderClickListener
import app.drareza.listeners.ContextActionClickListener
import app.drareza.listeners.DateChangeListener
import app.drareza.listeners.DiagnosticsClickListener
import app.drareza.listeners.HeartRateUpdater
import app.drareza.listeners.IcMiraRioRefreshListener
import app.drareza.listeners.ManagerSpecificClickListener
import app.drareza.listeners.SleepViewUpdater
import app.drareza.listeners.SortedDateQuery
import app.drareza.listeners.SportItemClickListener
import app.drareza.listeners.StepUpdater
import app.drareza.listeners.TodayDetailsType0ClickListener
import app.drareza.listeners.TodayDetailsType1ClickListener
import app.drareza.listeners.TodayDetailsType2ClickListener
import app.drareza.listeners.TodayDetailsType6ClickListener
import app.drareza.listeners.TodayDetailsType7ClickListener
import app.drareza.listeners.WeeklyNewspaperClickListener
import app.event.MessageEvent
import app.util.DateUtils
import app.util.PrefsHelper
import app.zennovia.cycle.DataView
import app.zennovia.cycle.MenstrualCyclePresenter
import app.zennovia.cycle.TodayData
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.agps.ViewIds
import com.dradanor.orunningplus.base.BaseFragment
import com.dradanor.orunningplus.bean.BOBean
import com.dradanor.orunningplus.bean.BPBean
import com.dradanor.orunningplus.bean.DataColorBean
import com.dradanor.orunningplus.bean.ECGBean
import com.dradanor.orunningplus.bean.FreshPressureBean
import com.dradanor.orunningplus.bean.HeartRateBean
import com.dradanor.orunningplus.bean.SportBean
import com.dradanor.orunningplus.bean.StepBean
import com.dradanor.orunningplus.bean.TempBean
import com.dradanor.orunningplus.bean.WeightBean
import com.dradanor.orunningplus.view.DateView.DateSelectView
import com.dradanor.orunningplus.view.LinChart.SleepLineChartData
import com.dradanor.orunningplus.view.Progress.ProgressCircle
import androidx.core.content.ContextCompat
import com.dradanor.reflexactive.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.vicpin.krealmextensions.query
import java.text.DateFormat
import java.util.Calendar
import java.util.Date

/**
 * The Today tab in its row-icon layout (TODAY_TYPE 4): the day's steps, heart rate, blood oxygen
 * and sleep cards and its workouts, in the colour theme's cells. Holds the days, the user's age
 * and goals that its updaters and listeners (app.drareza.listeners) read. The cards shown follow
 * the manage screen's choice (HOME_FUNCTION_DEFAUL, mode n = bit n-1).
 */
class IcMiraRioFragment : BaseFragment(), DataView {

    /**
     * MODE_CARDS is indexed by mode − 1, so mode 3 (blood oxygen) reads index 2, rl_specific_bo;
     * setItemVisible and showStepData both find cards this way.
     */
    companion object {
        /** Read by the card listeners; carry no state. */
        @JvmField val DEFAULT_VALUE = 0
        @JvmField val classInit = 0

        /** The card of each manage-screen mode: 1 steps, 2 heart rate, 3 blood oxygen, 4 sleep, 5 workouts. */
        @JvmField val MODE_CARDS = intArrayOf(R.id.ll_ic_steps, ViewIds.ll_ic_heart, ViewIds.rl_specific_bo, ViewIds.rl_specific_sleep, ViewIds.rv_sport)
    }

    /**
     * Null until initData attaches it; getPresenter's !! throws if anything reaches it earlier.
     */
    @JvmField var presenter: MenstrualCyclePresenter? = null
    /** The day the cards show. */
    @JvmField var date: Date = Date()
    /** The day the detail screens open on. */
    @JvmField var todayDate: Date = Date()
    /** The user's age, for the heart-rate zones (220 − age). */
    @JvmField var age = 0
    @JvmField var stepGoal = 0
    @JvmField var distanceGoal = 0f
    @JvmField var calorieGoal = 0f
    /** The sleep chart's segments of the day shown. */
    @JvmField val sleepChartData: MutableList<SleepLineChartData> = ArrayList()
    /** Whether the watch was connected at the last refresh. */
    @JvmField var connected = false
    /**
     * Null until initView loads the theme; the two colour getters return "" until then.
     */
    private var themeColor: DataColorBean? = null
    /**
     * Backs the workout list's adapter by reference, so showSportData refills this same list in
     * place rather than replacing it.
     */
    private val sports = ArrayList<Any>()

    override fun getLayoutId() = R.layout.fragment_ic_mira_rio

    fun getPresenter(): MenstrualCyclePresenter = presenter!!

    /**
     * Uses requireView, so it relies on the view already existing; each click listener is handed
     * this fragment.
     */
    override fun initView() {
        val root = requireView()
        root.findViewById<SmartRefreshLayout>(ViewIds.srl_main).setOnRefreshListener(IcMiraRioRefreshListener(this))
        root.findViewById<DateSelectView>(ViewIds.dsv_day).apply {
            setListener(DateChangeListener(this@IcMiraRioFragment))
            setClickInterface(CalenderClickListener(this@IcMiraRioFragment))
        }
        root.findViewById<View>(ViewIds.iv_share).setOnClickListener(ContextActionClickListener(this))
        root.findViewById<View>(ViewIds.iv_weekly).setOnClickListener(WeeklyNewspaperClickListener(this))
        root.findViewById<View>(ViewIds.rl_specific_manager).apply {
            setOnClickListener(ManagerSpecificClickListener(this@IcMiraRioFragment))
            visibility = View.VISIBLE
        }
        root.findViewById<View>(ViewIds.ll_diagnostics).setOnClickListener(DiagnosticsClickListener(this))
        root.findViewById<View>(ViewIds.pc_step).setOnClickListener(TodayDetailsType0ClickListener(this))
        root.findViewById<View>(ViewIds.tv_ic_distance).setOnClickListener(TodayDetailsType6ClickListener(this))
        root.findViewById<View>(ViewIds.tv_ic_calories).setOnClickListener(TodayDetailsType7ClickListener(this))
        root.findViewById<View>(ViewIds.ll_ic_heart).setOnClickListener(TodayDetailsType1ClickListener(this))
        root.findViewById<View>(ViewIds.rl_specific_sleep).setOnClickListener(TodayDetailsType2ClickListener(this))
        root.findViewById<View>(ViewIds.rl_specific_bo).setOnClickListener(BloodOxygenClickListener(this))
        root.findViewById<RecyclerView>(ViewIds.rv_sport).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = icSportAdapter(R.layout.item_ic_sport, sports).also { it.setOnItemClickListener(SportItemClickListener(this@IcMiraRioFragment)) }
        }
        root.findViewById<ProgressCircle>(ViewIds.pc_step).apply {
            setIconAndColor(R.drawable.ic_tab_today, ContextCompat.getColor(requireContext(), R.color.today_ring_steps))
            setCenterAndBottomStr("", "")
        }
        // The cells take the colour theme's background, their texts its text colour.
        themeColor = HealthDataStore.getDataColor(PrefsHelper.getInt("THEME", 2))
        // A null or malformed colour string makes parseColor throw; runCatching turns that into
        // null, and the card then keeps its layout background.
        val cell = runCatching { Color.parseColor(themeColor?.homeCellBackColor) }.getOrNull()
        val text = runCatching { Color.parseColor(getglobalTextColor1()) }.getOrNull()
        // Only these four cards are styled; the workout list at rv_sport keeps its layout colours.
        for (id in intArrayOf(R.id.ll_ic_steps, ViewIds.ll_ic_heart, ViewIds.rl_specific_bo, ViewIds.rl_specific_sleep)) {
            val card = root.findViewById<ViewGroup>(id)
            if (cell != null) card.setBackgroundColor(cell)
            if (text != null) tint(card, text)
        }
    }

    /**
     * Walks the card depth-first, recolouring every TextView at any nesting level and leaving
     * other views alone.
     */
    private fun tint(group: ViewGroup, color: Int) {
        for (i in 0 until group.childCount) {
            when (val child = group.getChildAt(i)) {
                is ViewGroup -> tint(child, color)
                is TextView -> child.setTextColor(color)
            }
        }
    }

    override fun initData() {
        // selectDate comes last because it calls getPresenter, which needs the presenter created
        // just above.
        connected = BluetoothConnectionManager.getInstance3().isConnected()
        val user = DeviceRepository.getInstance().userInfo
        // Age is the difference of calendar years only: a birth year 40 years back gives 40 even
        // before this year's birthday. No birthday gives 30.
        age = user.birthday?.let { Calendar.getInstance().get(Calendar.YEAR) - DateUtils.getYear(it) } ?: 30
        // A goal of zero or less falls back to 10000 steps, 5 for distance and 300 for calories.
        stepGoal = if (user.stepGoal > 0) user.stepGoal else 10000
        distanceGoal = if (user.distanceGoal > 0) user.distanceGoal else 5f
        calorieGoal = if (user.caloriesGoal > 0) user.caloriesGoal else 300f
        presenter = MenstrualCyclePresenter().also { it.attachView(this) }
        selectDate(date)
    }

    override fun onStart() {
        super.onStart()
        // Registration spans onStart to onStop, so the pair stays balanced; messages posted while
        // the fragment is stopped are not received.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    /** The watch's link came up or went down: the header follows it; stored records reload the day. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        // Events whose type is not a String are ignored.
        val type = event.messageType as? String ?: return
        // A Bluetooth message re-reads the link and redraws the header; any UPDATE_TYPE_ message
        // reloads the shown day, but only while the view exists, since selectDate calls
        // requireView.
        if (type == "BLUETOOTH_MESSAGE") updateConnectionState(BluetoothConnectionManager.getInstance3().isConnected())
        else if (type.startsWith("UPDATE_TYPE_") && view != null) selectDate(date)
    }

    /** The calendar's pick (request 1) moves the cards to that day. */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1 with RESULT_OK and a result Intent moves the day; a missing
        // SELECT_DATE extra falls back to the current time.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            selectDate(Date(data.getLongExtra("SELECT_DATE", System.currentTimeMillis())))
        }
    }

    /** Shows another day, as the date strip picks it. */
    fun selectDate(date: Date) {
        // Both day fields move together, so the detail screens open on the day the cards show.
        this.date = date
        todayDate = date
        showHeader()
        requireView().findViewById<DateSelectView>(ViewIds.dsv_day).setDayTime(date)
        // Heart-rate and blood-oxygen texts are reset first, so the previous day's readings do not
        // stay on screen when the new day brings none.
        for (id in intArrayOf(ViewIds.tv_hr_line, ViewIds.tv_bo_line)) requireView().findViewById<TextView>(id).text = "0"
        for (id in intArrayOf(ViewIds.tv_last_hr_time, ViewIds.tv_last_bo_time)) requireView().findViewById<TextView>(id).text = "--:--"
        for (id in intArrayOf(ViewIds.tv_last_hr_time4, ViewIds.tv_last_bo_time4)) requireView().findViewById<TextView>(id).text = ""
        // The presenter was attached with this fragment as its DataView, so its results come back
        // through the show methods below.
        getPresenter().loadBloodOxygenByDate(date)
    }

    fun updateConnectionState(isConnected: Boolean) {
        connected = isConnected
        showHeader()
    }

    /** The sleep chart's segments: those of the night the presenter reads (the record of the day before). */
    fun updateSleepChart(date: Date) {
        // Clears first so repeated calls never accumulate segments. Each start is minutes from
        // midnight: a record at 23:30 starts at 23 × 60 + 30 = 1410.
        sleepChartData.clear()
        HealthDataStore.getSleepList(DateUtils.getYesterday(date)).forEach {
            sleepChartData.add(SleepLineChartData(it.hour * 60 + it.minute, it.subTime, it.sleepMode))
        }
    }

    /** The theme's navigation colour ("#rrggbb"), or "" for the default. */
    fun getNavBackColor1(): String = themeColor?.navBackColor ?: ""

    /** The theme's text colour ("#rrggbb"), or "" for the default. */
    fun getglobalTextColor1(): String = themeColor?.globalTextColor ?: ""

    /** A day without sleep: the sleep figures read zero. */
    fun showEmptySleep() {
        // Returns silently once the view is gone, and each lookup is null-safe, so a layout
        // without one of these ids is skipped.
        val root = view ?: return
        for (id in intArrayOf(ViewIds.tv_specific_sleep, ViewIds.tv_specific_sleep_min, ViewIds.tv_specific_sleep_deep,
            ViewIds.tv_specific_sleep_min_deep, ViewIds.tv_specific_sleep_light, ViewIds.tv_specific_sleep_min_light)) {
            root.findViewById<TextView>(id)?.text = "0"
        }
        root.findViewById<View>(ViewIds.iv_specific_sleep)?.visibility = View.VISIBLE
    }

    private fun showHeader() {
        val header = view?.findViewById<TextView>(R.id.tv_title) ?: return
        // The date uses the device locale's medium format; when the watch is not connected, the
        // not-connected string is appended after a middle dot.
        val day = DateFormat.getDateInstance(DateFormat.MEDIUM).format(date)
        header.text = if (connected) day else "$day · ${getString(R.string.main_watch_not_connected)}"
    }

    /** A card shows when the presenter finds it supported and the manage screen keeps its mode. */
    override fun setItemVisible(itemType: Int, shouldVisible: Boolean) {
        // Only item types 1 (heart rate, mode 2) and 9 (blood oxygen, mode 3) are handled; any
        // other type returns without touching a card.
        val mode = when (itemType) { 1 -> 2; 9 -> 3; else -> return }
        // With flags 21 (binary 10101), mode 2 gives 21 shr 1 = 10 and 10 and 1 = 0, so heart rate
        // stays hidden even when supported; the 0xFF default shows every card.
        val shown = shouldVisible && (PrefsHelper.getInt("HOME_FUNCTION_DEFAUL", 0xFF) shr (mode - 1) and 1) != 0
        requireView().findViewById<View>(MODE_CARDS[mode - 1]).visibility = if (shown) View.VISIBLE else View.GONE
    }

    override fun showStepData(data: StepBean?) {
        val modes = PrefsHelper.getInt("HOME_FUNCTION_DEFAUL", 0xFF)
        // Steps, sleep and workouts follow the saved bits alone, with no supported check, on every
        // step callback, even when data is null.
        for (mode in intArrayOf(1, 4, 5)) {
            requireView().findViewById<View>(MODE_CARDS[mode - 1]).visibility = if (modes shr (mode - 1) and 1 != 0) View.VISIBLE else View.GONE
        }
        // Posted only for real data; nothing happens once the fragment has no activity.
        if (data != null) activity?.runOnUiThread(StepUpdater(this, data))
    }

    override fun showHeartRateData(heartRateBean: HeartRateBean?, currentHr: Int, nextHr: Int) {
        if (heartRateBean != null) activity?.runOnUiThread(HeartRateUpdater(heartRateBean, this))
    }

    override fun showBO(boBean: BOBean?, currentBo: Int, nextBo: Int) {
        if (boBean != null) activity?.runOnUiThread(BloodOxygenUpdater(this, boBean))
    }

    override fun showSleepTime(totalSleep: Int, deepSleep: Int, lightSleep: Int) {
        activity?.runOnUiThread(SleepViewUpdater(this, totalSleep, deepSleep, lightSleep))
    }

    /**
     * Nulls become 0, and the order changes: softSleep goes into showSleepTime's light-sleep slot
     * and deepSleep into its deep-sleep slot.
     */
    override fun showSleepData(data: Int?, softSleep: Int?, deepSleep: Int?) = showSleepTime(data ?: 0, deepSleep ?: 0, softSleep ?: 0)

    /** The day's workouts, newest first. */
    override fun showSportData(it: SportBean?) {
        // The argument is not used: the list is rebuilt from a Realm query built by
        // SortedDateQuery against this fragment, and then the whole list is redrawn.
        sports.clear()
        sports.addAll(SportBean().query(SortedDateQuery(this)))
        requireView().findViewById<RecyclerView>(ViewIds.rv_sport).adapter?.notifyDataSetChanged()
    }

    // The row-icon layout has no cards for these readings.
    override fun showTodayItems(todayData: List<TodayData>?) {}
    override fun showTodayDataList(tempDataList: List<Any>?) {}
    override fun showWeightData(weightBean: WeightBean?, weight: Float) {}
    override fun showBpData(bp: BPBean?, currentBo: Int, nextBo: Int) {}
    override fun showTempData(data: TempBean?, currentTemp: Float, nextTemp: Float) {}
    override fun showEcgData(data: ECGBean?) {}
    override fun showFreshPressureData(data: FreshPressureBean?, pressure: Int) {}
    override fun showMenstruationData(menstruationList: List<Any>) {}
}
