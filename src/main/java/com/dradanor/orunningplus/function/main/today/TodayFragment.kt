/*
 * Shows one day's health readings as rows, and keeps them and the header in step with the date and
 * the watch's link. initView builds the list and attaches the listeners. initData then reads the
 * link state, attaches a new presenter to this DataView and loads the day through changeDate.
 * changeDate stores the date, redraws the header and date strip, and asks the presenter for that
 * day. The presenter answers through showTodayItems, which refills items and notifies the adapter,
 * or through showStepData for the step row alone. Events only arrive between onStart and onStop.
 */
package com.dradanor.orunningplus.function.main.today

import android.app.Activity
import android.content.Intent
import app.agps.ViewIds
import app.device.BluetoothConnectionManager
import app.event.MessageEvent
import app.today.callbacks.DiagnosticsClickListener
import app.today.callbacks.NotifyItemChangedTask
import app.today.callbacks.OpenNewspaperClickListener
import app.today.callbacks.RefreshListener
import app.today.callbacks.ShareClickListener
import app.today.callbacks.TodayCalendarClickListener
import app.today.callbacks.TodayDateChangeListener
import app.today.callbacks.TodayItemClickListener
import app.util.getTodayType
import app.zennovia.cycle.DataView
import app.zennovia.cycle.MenstrualCyclePresenter
import app.zennovia.cycle.TodayData
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dradanor.orunningplus.base.BaseFragment
import com.dradanor.orunningplus.bean.BOBean
import com.dradanor.orunningplus.bean.BPBean
import com.dradanor.orunningplus.bean.ECGBean
import com.dradanor.orunningplus.bean.FreshPressureBean
import com.dradanor.orunningplus.bean.HeartRateBean
import com.dradanor.orunningplus.bean.SleepBean
import com.dradanor.orunningplus.bean.SportBean
import com.dradanor.orunningplus.bean.StepBean
import com.dradanor.orunningplus.bean.TempBean
import com.dradanor.orunningplus.bean.WeightBean
import com.dradanor.orunningplus.view.DateView.DateSelectView
import com.dradanor.reflexactive.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import kotlin.jvm.internal.Ref
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The Today tab in its list layout (TODAY_TYPE 0, and 2 for squares): the dashboard of one day,
 * one row per reading that the presenter lists (TodayData item types). Holds the day shown, the
 * rows and their adapter and the watch's connection state, which its refresh, date-strip and row
 * listeners (app.today.callbacks) read and set.
 */
class TodayFragment : BaseFragment(), DataView {

    /** The day the dashboard shows. */
    @JvmField var date: Date = Date()

    /** The rows shown. */
    @JvmField val items: MutableList<TodayData> = ArrayList()

    /** The dashboard rows' adapter, once the rows are shown. */
    @JvmField var adapter: RecyclerView.Adapter<*>? = null

    /**
     * Set in initData; it stays null until then.
     */
    @JvmField var presenter: MenstrualCyclePresenter? = null

    /** Whether the watch was connected at the last refresh. */
    @JvmField var connected = false

    override fun getLayoutId() = R.layout.fragment_today

    /**
     * Throws if called before initData has made the presenter, so changeDate and the event handler
     * depend on initData having run.
     */
    fun getPresenter(): MenstrualCyclePresenter = presenter!!

    override fun initView() {
        val list = requireView().findViewById<RecyclerView>(R.id.rv_today)
        // A Today type of 2 lays the rows out as a two-column grid; every other value gives a
        // single column.
        list.layoutManager = if (getTodayType() == 2) GridLayoutManager(context, 2) else LinearLayoutManager(context)
        // The adapter is built over items, and showTodayItems later refills that list and notifies
        // this adapter.
        adapter = TodayAdapter(items).also { list.adapter = it; it.setOnItemClickListener(TodayItemClickListener(this)) }
        requireView().findViewById<SmartRefreshLayout>(ViewIds.srl_main).setOnRefreshListener(RefreshListener(this))
        requireView().findViewById<DateSelectView>(ViewIds.dsv_day).apply {
            setListener(TodayDateChangeListener(this@TodayFragment))
            setClickInterface(TodayCalendarClickListener(this@TodayFragment))
        }
        requireView().findViewById<TextView>(ViewIds.iv_share).setOnClickListener(ShareClickListener(Ref.BooleanRef(), this))
        requireView().findViewById<TextView>(ViewIds.iv_weekly).setOnClickListener(OpenNewspaperClickListener(this))
        requireView().findViewById<TextView>(ViewIds.ll_diagnostics).setOnClickListener(DiagnosticsClickListener(this))
    }

    override fun initData() {
        // Gives the header its first link state. Later changes come through BLUETOOTH_MESSAGE
        // events.
        connected = BluetoothConnectionManager.getInstance3().isConnected()
        // Must come before changeDate on the next line, because changeDate reaches the presenter
        // through getPresenter.
        presenter = MenstrualCyclePresenter().also { it.attachView(this) }
        // Reloads the stored date. That is the current day on first use, and the day last shown
        // when onShownAgain runs this again.
        changeDate(date)
    }

    override fun onStart() {
        super.onStart()
        // Paired with the unregister in onStop, so events reach the fragment only while it is
        // started.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    /** Back on the dashboard: a new presenter reads what changed meanwhile (the women's-health set-up). */
    override fun onShownAgain() = initData()

    /** The watch's link came up or went down: the header follows it. A live step count redraws the step row; other records reload the day. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        // Events whose type is not a String are ignored.
        val type = event.messageType as? String ?: return
        // Order matters here. The link state is updated even without a view, since showHeader
        // returns on its own. Every data branch stops once the view is gone. "UPDATE_TYPE_STEP" is
        // tested before the prefix, because it also starts with "UPDATE_TYPE_" and would otherwise
        // reload the whole day.
        when {
            type == "BLUETOOTH_MESSAGE" -> updateConnectionState(BluetoothConnectionManager.getInstance3().isConnected())
            view == null -> return
            type == "UPDATE_TYPE_STEP" -> getPresenter().loadFreshPressureByDate(date)
            type.startsWith("UPDATE_TYPE_") -> changeDate(date)
        }
    }

    /** The calendar's pick (request 1) moves the dashboard to that day. */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an accepted pick with data moves the day. If SELECT_DATE is missing, the current
        // time is used.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            changeDate(Date(data.getLongExtra("SELECT_DATE", System.currentTimeMillis())))
        }
    }

    /** Shows another day, as the date strip picks it. */
    fun changeDate(date: Date) {
        // Stored first, because showHeader reads this.date.
        this.date = date
        showHeader()
        // Without a view, the strip is skipped but the presenter still loads the day.
        view?.findViewById<DateSelectView>(ViewIds.dsv_day)?.setDayTime(date)
        // Hands the date to the presenter's loadBloodOxygenByDate; the rows come back through the
        // DataView callbacks.
        getPresenter().loadBloodOxygenByDate(date)
    }

    fun updateConnectionState(isConnected: Boolean) {
        connected = isConnected
        // Redraws only the header; the rows are not reloaded.
        showHeader()
    }

    private fun showHeader() {
        // Without a view, nothing is drawn; the next changeDate or link change redraws the header.
        val header = view?.findViewById<TextView>(R.id.tv_title) ?: return
        // Uses the device locale's medium date style. When the watch is not connected, the header
        // adds " · " and the not-connected text after the date.
        val day = DateFormat.getDateInstance(DateFormat.MEDIUM).format(date)
        header.text = if (connected) day else "$day · ${getString(R.string.main_watch_not_connected)}"
    }

    override fun showTodayItems(todayData: List<TodayData>?) {
        // A null list leaves the dashboard empty. Before initView sets the adapter, the rows are
        // still stored but nothing is notified.
        items.clear()
        todayData?.let { items.addAll(it) }
        adapter?.notifyDataSetChanged()
    }

    /** A new step count of the day: the step row takes it and is redrawn alone. */
    override fun showStepData(data: StepBean?) {
        // The step row is item type 0. Without one the count is dropped, and a null count is
        // dropped too.
        val row = items.firstOrNull { it.itemType == 0 } ?: return
        // The redraw is posted through the activity, so it is skipped when the fragment has no
        // activity.
        if (data != null) activity?.runOnUiThread(NotifyItemChangedTask(this, row, data))
    }

    // The list layout gets its rows through showTodayItems; these readings come within them.
    override fun showTodayDataList(tempDataList: List<Any>?) {}
    override fun setItemVisible(itemType: Int, shouldVisible: Boolean) {}
    override fun showHeartRateData(heartRateBean: HeartRateBean?, currentHr: Int, nextHr: Int) {}
    override fun showWeightData(weightBean: WeightBean?, weight: Float) {}
    override fun showBO(boBean: BOBean?, currentBo: Int, nextBo: Int) {}
    override fun showBpData(bp: BPBean?, currentBo: Int, nextBo: Int) {}
    override fun showTempData(data: TempBean?, currentTemp: Float, nextTemp: Float) {}
    override fun showEcgData(data: ECGBean?) {}
    override fun showSleepData(data: Int?, softSleep: Int?, deepSleep: Int?) {}
    override fun showFreshPressureData(data: FreshPressureBean?, pressure: Int) {}
    override fun showSportData(it: SportBean?) {}
    override fun showSleepTime(totalSleep: Int, deepSleep: Int, lightSleep: Int) {}
    override fun showMenstruationData(menstruationList: List<Any>) {}

    /** One row per TodayData: the reading's name, its value and a detail line, by item type. */
    private class TodayAdapter(data: List<TodayData>) : BaseMultiItemQuickAdapter<TodayData, BaseViewHolder>(data) {
        init {
            // These fourteen types share one row layout, so convert only changes the three texts.
            for (type in intArrayOf(0, 1, 2, 3, 5, 6, 7, 8, 9, 10, 11, 15, 16, 17)) addItemType(type, R.layout.item_today)
        }

        override fun convert(helper: BaseViewHolder?, item: TodayData?) {
            // A null holder draws nothing.
            val row = helper ?: return
            // itemData's shape depends on the type: a bean, a map (type 2), or a list whose first
            // element is the reading shown.
            val data = item?.itemData
            val list = data as? List<*>
            val first = list?.firstOrNull()
            val time = SimpleDateFormat("HH:mm", Locale.getDefault())
            // A null item, type 17 or any unmatched type falls to the weight branch, which then
            // shows "--" when no WeightBean comes first.
            val (name, value, detail) = when (item?.itemType) {
                0 -> Triple(R.string.today_steps, (data as? StepBean)?.step?.toString(), null)
                // Always formatted with two decimals and "km", for example 3.456 gives "3.46 km".
                6 -> Triple(R.string.today_distance, String.format(Locale.US, "%.2f km", (data as? StepBean)?.distance ?: 0f), null)
                7 -> Triple(R.string.today_calories, String.format(Locale.US, "%.2f kcal", (data as? StepBean)?.calorie ?: 0f), null)
                2 -> {
                    val sleep = (data as? Map<*, *>)?.get("totalSleep") as? SleepBean
                    // The shown sleep is deep plus light sleep: 450 gives "7 h 30 min", and a
                    // missing SleepBean gives "0 h 0 min".
                    val minutes = sleep?.let { it.deepSleep + it.lightSleep } ?: 0
                    Triple(R.string.today_sleep, "${minutes / 60} h ${minutes % 60} min", null)
                }
                // The detail is the reading's time as HH:mm, then the list's second and third
                // elements joined by "/".
                1 -> Triple(R.string.today_heart_rate, (first as? HeartRateBean)?.heartrate?.toString(),
                    (first as? HeartRateBean)?.let { "${time.format(it.date)} · ${list[1]}/${list[2]}" })
                3 -> Triple(R.string.today_sport, (data as? SportBean)?.let { String.format(Locale.US, "%.2f km", it.distance) },
                    (data as? SportBean)?.let { "${it.sportTime / 60} min · ${time.format(it.date)}" })
                5 -> Triple(R.string.today_temperature, (first as? TempBean)?.temp?.toString(), (first as? TempBean)?.let { time.format(it.date) })
                8 -> Triple(R.string.today_blood_pressure, (first as? BPBean)?.let { "${it.sbp}/${it.dbp}" }, (first as? BPBean)?.let { time.format(it.date) })
                9 -> Triple(R.string.today_blood_oxygen, (first as? BOBean)?.let { "${it.bloodOxygen}%" }, (first as? BOBean)?.let { time.format(it.date) })
                // ECG (10) and HRV (11) differ only in their name; both show ecgHR and dateStr.
                10, 11 -> Triple(if (item.itemType == 10) R.string.today_ecg else R.string.today_hrv, (data as? ECGBean)?.ecgHR?.toString(), (data as? ECGBean)?.dateStr)
                // A positive Int in the list's second place shows that number in the period-day
                // text. Zero, negative, missing or non-Int values show the no-period text.
                15 -> Triple(R.string.today_womens_health, (list?.getOrNull(1) as? Int)?.takeIf { it > 0 }?.let { row.itemView.context.getString(R.string.today_period_day, it) }
                    ?: row.itemView.context.getString(R.string.today_no_period), null)
                16 -> Triple(R.string.today_stress, (first as? FreshPressureBean)?.pressureValue?.toString(), null)
                else -> Triple(R.string.today_weight, (first as? WeightBean)?.weightValue?.toString(), null)
            }
            row.setText(R.id.tv_today_name, name)
            // A missing value shows "--" and a missing detail leaves the line blank, so a reused
            // row never keeps old text.
            row.setText(R.id.tv_today_value, value ?: "--")
            row.setText(R.id.tv_today_detail, detail ?: "")
        }
    }
}
