/*
 * Runs the Today tab. initData reads the link state and the user's goals, attaches a new
 * MenstrualCyclePresenter to this fragment as its DataView, and hands selectedDate to a
 * SpecificTempDateChangeListener. loadDataForDate resets the card values to placeholders, draws
 * the hourly charts straight from Realm queries for that day, and then asks the presenter to load
 * it. The presenter's callbacks fill in the cards, several of them by posting runnables to the UI
 * thread. EventBus messages, received between onStart and onStop, refresh the header or reload the
 * day. setItemVisible shows a card only if the presenter supports it and the manage-screen bit
 * mask allows it.
 */
package com.dradanor.orunningplus.function.main.miraRio;

import app.device.BluetoothConnectionManager;
import app.device.DeviceRepository;
import app.device.HealthDataStore;
import app.event.MessageEvent;
import app.util.DateUtils;
import app.util.PrefsHelper;
import app.zennovia.cycle.DataView;
import app.zennovia.cycle.MacDateQuery;
import app.zennovia.cycle.MenstrualCyclePresenter;
import app.zennovia.cycle.TodayData;
import app.zennovia.cycle.YearMonthDayQuery;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dradanor.orunningplus.base.BaseFragment;
import com.dradanor.orunningplus.bean.BOBean;
import com.dradanor.orunningplus.bean.BPBean;
import com.dradanor.orunningplus.bean.ECGBean;
import com.dradanor.orunningplus.bean.FreshPressureBean;
import com.dradanor.orunningplus.bean.HeartRateBean;
import com.dradanor.orunningplus.bean.SleepBean;
import com.dradanor.orunningplus.bean.SportBean;
import com.dradanor.orunningplus.bean.StepBean;
import com.dradanor.orunningplus.bean.TempBean;
import com.dradanor.orunningplus.bean.UserInfo;
import com.dradanor.orunningplus.bean.WeightBean;
import com.dradanor.orunningplus.view.DateView.DateSelectView;
import com.dradanor.orunningplus.view.HomePageBPVIew;
import com.dradanor.orunningplus.view.LinChart.SleepLineChartData;
import com.dradanor.orunningplus.view.Progress.ProgressCircle;
import androidx.core.content.ContextCompat;
import com.dradanor.reflexactive.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.vicpin.krealmextensions.RealmExtensionsKt;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.agps.ViewIds;
import app.miraRio.BloodOxygenDetailsClickListener;
import app.miraRio.BloodOxygenUpdater;
import app.miraRio.OpenBloodOxygenListener;
import app.miraRio.BloodPressureDetailsClickListener;
import app.miraRio.BloodPressureUpdater;
import app.miraRio.CalendarClickListener;
import app.miraRio.HeartRateDetailsClickListener;
import app.miraRio.HeartRateUpdater;
import app.miraRio.HeartSwitchListener;
import app.miraRio.MiraRioWeeklyClickListener;
import app.miraRio.OpenBpDetailsListener;
import app.miraRio.OpenDataDetailsTypeOneListener;
import app.miraRio.OpenDataDetailsTypeSevenListener;
import app.miraRio.OpenDataDetailsTypeSeventeenListener;
import app.miraRio.OpenDataDetailsTypeZeroListener;
import app.miraRio.OpenDeviceManagerListener;
import app.miraRio.OpenDiagnosticsListener;
import app.miraRio.OpenTempDetailsListener;
import app.miraRio.PressureChartToggleListener;
import app.miraRio.RefreshListener;
import app.miraRio.ShareClickListener;
import app.miraRio.SleepChartUpdater;
import app.miraRio.SpecificCalendarClickListener;
import app.miraRio.SpecificTempDateChangeListener;
import app.miraRio.SportDetailsClickListener;
import app.miraRio.TempSwitchListener;
import app.miraRio.ToggleBpChartListener;
import app.miraRio.TogglePoChartListener;
import app.miraRio.ToggleSleepChartListener;
import app.miraRio.ToggleWeightChartListener;
import app.miraRio.UpdateProgressRunnable;
import kotlin.jvm.internal.Ref;

/**
 * The Today tab in its "specific" layout (TODAY_TYPE 3, the default): the day's step rings and
 * health cards, each with a chart that its switch icon shows or hides. The presenter reads the
 * day from the store and calls back the DataView methods; the cards shown follow the watch's
 * functions and the manage screen's choice (HOME_FUNCTION_DEFAUL, mode n = bit n-1).
 */
public class MiraRioFragment extends BaseFragment implements DataView {

    /** Read by the card listeners; carry no state. */
    public static final int Companion = 0;
    /**
     * onActivityResult ignores any result whose request code is not this one.
     */
    public static final int REQUEST_CODE = 1;

    /** The card of each manage-screen mode (1 heart rate ... 8 stress), and of each presenter item type. */
    public static final int[] MODE_CARDS = {ViewIds.rl_specific_hr, ViewIds.rl_specific_sleep, ViewIds.cv_specific_sport,
            ViewIds.rl_specific_temp, ViewIds.rl_specific_bo, R.id.rl_specific_women, ViewIds.rl_specific_bp, ViewIds.rl_specific_pressure};
    /**
     * This array runs parallel to MODE_CARDS. Index i pairs presenter item type ITEM_TYPES[i] with
     * card MODE_CARDS[i] and with bit i of the mask. For example, type 5 is at index 3, which is
     * the temperature card and bit 3, mode 4. Type 17 (weight) is not listed and is handled on its
     * own in setItemVisible.
     */
    private static final int[] ITEM_TYPES = {1, 2, 3, 5, 9, 15, 8, 16};

    /**
     * initData replaces this presenter each time it runs, including through onShownAgain.
     */
    public MenstrualCyclePresenter presenter;
    /** The day the detail screens open on. */
    public Date todayDate = new Date();
    /** The day the cards show and the calendar opens on. */
    public Date selectedDate = new Date();
    /** The day's latest sport record, opened by the sport card. */
    public SportBean latestSport;
    /**
     * The three targets are set in initData from the user's goals, with a fallback whenever a goal
     * is not positive.
     */
    public int stepTarget;
    public float distanceTarget;
    public float calorieTarget;
    /** The sleep chart's segments of the day shown. */
    public final List<SleepLineChartData> sleepChartData = new ArrayList<>();
    /** The temperature chart's points (x = hour of day) and their axis labels. */
    public final List<Entry> tempChartEntries = new ArrayList<>();
    /**
     * buildTempChartLabels fills this list with 24 entries, "00:00" to "23:00".
     */
    public final List<String> tempChartLabels = new ArrayList<>();
    /** Whether the watch was connected at the last refresh. */
    public boolean connected;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mira_rio;
    }

    public MenstrualCyclePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void initView() {
        // Each card's switch icon flips its own state and shows or hides the card's chart.
        _$_findCachedViewById(ViewIds.img_specific_heart_switch).setOnClickListener(new HeartSwitchListener(new Ref.BooleanRef(), this));
        // Each switch listener gets its own BooleanRef, which starts false, so no two cards share
        // a switch state.
        _$_findCachedViewById(ViewIds.img_specific_temp_switch).setOnClickListener(new TempSwitchListener(new Ref.BooleanRef(), this));
        _$_findCachedViewById(ViewIds.img_specific_weight_switch).setOnClickListener(new ToggleWeightChartListener(new Ref.BooleanRef(), this));
        _$_findCachedViewById(ViewIds.img_specific_po_switch).setOnClickListener(new TogglePoChartListener(new Ref.BooleanRef(), this));
        _$_findCachedViewById(ViewIds.img_specific_pressure_switch).setOnClickListener(new PressureChartToggleListener(new Ref.BooleanRef(), this));
        _$_findCachedViewById(ViewIds.img_specific_bp_switch).setOnClickListener(new ToggleBpChartListener(new Ref.BooleanRef(), this));
        _$_findCachedViewById(ViewIds.iv_specific_sleep_switch).setOnClickListener(new ToggleSleepChartListener(new Ref.BooleanRef(), this));
        ((SmartRefreshLayout) _$_findCachedViewById(ViewIds.srl_main)).setOnRefreshListener(new RefreshListener(this));
        // The date strip gets two listeners: one for a change of day and one for a tap that opens
        // the calendar.
        DateSelectView dateView = (DateSelectView) _$_findCachedViewById(ViewIds.dsv_day);
        dateView.setListener(new SpecificTempDateChangeListener(this));
        dateView.setClickInterface(new SpecificCalendarClickListener(this));
        _$_findCachedViewById(ViewIds.iv_share).setOnClickListener(new ShareClickListener(this));
        _$_findCachedViewById(ViewIds.iv_weekly).setOnClickListener(new MiraRioWeeklyClickListener(this));
        _$_findCachedViewById(ViewIds.rl_specific_manager).setOnClickListener(new OpenDeviceManagerListener(this));
        // The manage row is made visible in code, whatever the layout sets.
        _$_findCachedViewById(ViewIds.rl_specific_manager).setVisibility(View.VISIBLE);
        // Each pair holds a ring's view id and its colour resource. The colour is resolved through
        // requireContext, so this only works while the fragment is attached.
        int[][] rings = {{ViewIds.pc_step, R.color.today_ring_steps}, {ViewIds.pc_distance, R.color.today_ring_distance}, {ViewIds.pc_calories, R.color.today_ring_calories}};
        for (int[] ring : rings) {
            ((ProgressCircle) _$_findCachedViewById(ring[0])).setIconAndColor(R.drawable.ic_tab_today, ContextCompat.getColor(requireContext(), ring[1]));
        }
        _$_findCachedViewById(ViewIds.ll_diagnostics).setOnClickListener(new OpenDiagnosticsListener(this));
        // Each card opens the detail screen of the TodayDataType its listener sends (0 steps, 6 and 7
        // the step cards, 1 heart rate, 2 sleep, 16 stress, 17 weight), or its own screen.
        _$_findCachedViewById(ViewIds.pc_step).setOnClickListener(new OpenDataDetailsTypeZeroListener(this));
        _$_findCachedViewById(ViewIds.pc_distance).setOnClickListener(new BloodOxygenDetailsClickListener(this));
        _$_findCachedViewById(ViewIds.pc_calories).setOnClickListener(new OpenDataDetailsTypeSevenListener(this));
        _$_findCachedViewById(ViewIds.rl_specific_hr).setOnClickListener(new OpenDataDetailsTypeOneListener(this));
        _$_findCachedViewById(ViewIds.rl_specific_sleep).setOnClickListener(new HeartRateDetailsClickListener(this));
        _$_findCachedViewById(ViewIds.cv_specific_sport).setOnClickListener(new SportDetailsClickListener(this));
        _$_findCachedViewById(ViewIds.rl_specific_temp).setOnClickListener(new OpenTempDetailsListener(this));
        _$_findCachedViewById(ViewIds.rl_specific_bp).setOnClickListener(new OpenBpDetailsListener(this));
        _$_findCachedViewById(ViewIds.rl_specific_bo).setOnClickListener(new OpenBloodOxygenListener(this));
        _$_findCachedViewById(ViewIds.rl_specific_pressure).setOnClickListener(new BloodPressureDetailsClickListener(this));
        _$_findCachedViewById(ViewIds.rl_specific_weight).setOnClickListener(new OpenDataDetailsTypeSeventeenListener(this));
        _$_findCachedViewById(R.id.rl_specific_women).setOnClickListener(new CalendarClickListener(this));
    }

    @Override
    public void initData() {
        // connected is read before anything else so that showHeader shows the right link state on
        // the first load.
        connected = BluetoothConnectionManager.getInstance3().isConnected();
        UserInfo user = DeviceRepository.getInstance().getUserInfo();
        // A goal of 0 or below falls back to a default: 10000 steps, 5 for distance and 300 for
        // calories. For example, a step goal of -1 gives 10000.
        stepTarget = user.getStepGoal() > 0 ? user.getStepGoal() : 10000;
        distanceTarget = user.getDistanceGoal() > 0 ? user.getDistanceGoal() : 5f;
        calorieTarget = user.getCaloriesGoal() > 0 ? user.getCaloriesGoal() : 300f;
        presenter = new MenstrualCyclePresenter();
        // The view is attached before any load starts, so the presenter's callbacks reach this
        // fragment.
        presenter.attachView(this);
        // selectedDate is kept across calls, so when initData runs again the page stays on the day
        // that was chosen.
        new SpecificTempDateChangeListener(this).OnChage(selectedDate);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop means events only arrive while the
        // fragment is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /** Back on the dashboard: a new presenter reads what changed meanwhile (the women's-health set-up). */
    @Override
    public void onShownAgain() {
        // initData runs in full again: the link state, the goals and a new presenter are read
        // fresh, and the same selected day is reloaded.
        initData();
    }

    /** The watch's link came up or went down: the header follows it; stored records reload the day. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // The message type is an Object and is compared with equals, so a type that is not a
        // String never matches the Bluetooth case.
        Object type = event.getMessageType();
        // The link state comes from the connection manager at that moment, not from the event.
        if ("BLUETOOTH_MESSAGE".equals(type)) updateConnectState(BluetoothConnectionManager.getInstance3().isConnected());
        else if (type instanceof String && ((String) type).startsWith("UPDATE_TYPE_") && getView() != null) loadDataForDate(selectedDate);
    }

    /** The calendar's pick (request 1) moves the page to that day. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The method returns early on another request code, on a cancel, or when there is no
        // result intent.
        if (requestCode != REQUEST_CODE || resultCode != Activity.RESULT_OK || data == null) return;
        // If the intent has no SELECT_DATE extra, the page moves to the current time.
        Date day = new Date(data.getLongExtra("SELECT_DATE", System.currentTimeMillis()));
        ((DateSelectView) _$_findCachedViewById(ViewIds.dsv_day)).setDayTime(day);
        new SpecificTempDateChangeListener(this).OnChage(day);
    }

    public void updateConnectState(boolean isConnected) {
        // The header reads connected, so it is set before showHeader runs.
        connected = isConnected;
        showHeader();
    }

    /** Shows another day, as the date strip picks it. */
    public void loadDataForDate(Date date) {
        selectedDate = date;
        // Both dates are set, so the detail screens open on the same day the cards show.
        todayDate = date;
        showHeader();
        ((DateSelectView) _$_findCachedViewById(ViewIds.dsv_day)).setDayTime(date);
        // A day without a reading shows the empty values: the presenter only reports the readings it finds.
        for (int id : new int[]{ViewIds.tv_hr_line, ViewIds.tv_bo_line, R.id.tv_specific_pressure, R.id.tv_specific_weight}) {
            ((TextView) _$_findCachedViewById(id)).setText("0");
        }
        ((TextView) _$_findCachedViewById(ViewIds.tv_bp_line)).setText("0/0");
        // These time fields show "--:--" until the presenter reports a reading for the day.
        for (int id : new int[]{ViewIds.tv_last_hr_time, ViewIds.tv_last_bo_time, ViewIds.tv_last_bp_time}) {
            ((TextView) _$_findCachedViewById(id)).setText("--:--");
        }
        // The charts come from Realm queries here; the presenter then fills the card values over
        // the placeholders set above.
        showCharts(date);
        presenter.loadBloodOxygenByDate(date);
    }

    /** A reading's time as the cards show it. */
    public String timeFormatData(Date date) {
        // The pattern is 24-hour with the default locale, so a reading at 2:05 pm shows as 14:05.
        // A new formatter is made on each call.
        return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(date);
    }

    /** checked hides the chart (pull_hidden icon); unchecked shows it (drop_down icon). */
    public void toggleChart(boolean checked, ImageView icon, View chart) {
        // For example, checked=true gives the pull_hidden icon and a GONE chart, which frees the
        // chart's space in the layout.
        icon.setImageResource(checked ? R.mipmap.pull_hidden : R.mipmap.drop_down);
        chart.setVisibility(checked ? View.GONE : View.VISIBLE);
    }

    /** Turns the day's temperature readings into chart points and shows the latest one. */
    public void showTempData(List<TempBean> temps) {
        // The list is cleared so that no points from the previous day stay on the chart.
        tempChartEntries.clear();
        Calendar calendar = Calendar.getInstance();
        for (TempBean temp : temps) {
            // A reading with no date is left out of the chart but can still be the last one, whose
            // value is shown below.
            if (temp.getDate() == null) continue;
            calendar.setTime(temp.getDate());
            // x is the hour plus the minutes as a fraction, so a reading at 14:30 is plotted at
            // 14.5.
            tempChartEntries.add(new Entry(calendar.get(Calendar.HOUR_OF_DAY) + calendar.get(Calendar.MINUTE) / 60f, temp.getTemp()));
        }
        // temps must not be empty, because an empty list throws here. The last item in list order
        // is the one shown.
        TempBean last = temps.get(temps.size() - 1);
        ((TextView) requireView().findViewById(ViewIds.tv_temp_line)).setText(String.valueOf(last.getTemp()));
        // If the last reading has no date, the time field keeps its previous text.
        if (last.getDate() != null) {
            ((TextView) requireView().findViewById(ViewIds.tv_last_temp_time)).setText(timeFormatData(last.getDate()));
        }
    }

    /** One label per hour of the day, for the chart's x axis. */
    public void buildTempChartLabels() {
        for (int hour = 0; hour < 24; hour++) {
            // Locale.ROOT keeps the digits ASCII in every locale, for example "07:00".
            tempChartLabels.add(String.format(Locale.ROOT, "%02d:00", hour));
        }
    }

    public void setupLineChart(String label, LineChart chart, List<Entry> entries, int color) {
        // The entries are copied into a new list, so a later clear or change of the caller's list,
        // such as tempChartEntries, does not alter the data set.
        LineDataSet dataSet = new LineDataSet(new ArrayList<>(entries), label);
        dataSet.setColor(color);
        dataSet.setCircleColor(color);
        chart.setData(new LineData(dataSet));
        // invalidate makes the chart redraw with the new data.
        chart.invalidate();
    }

    /** The sleep chart's segments: those of the night the presenter reads (the record of the day before). */
    public void updateSleepDate(Date date) {
        sleepChartData.clear();
        // The sleep shown for a date is the record of the day before it, meaning the night leading
        // into that date.
        for (SleepBean bean : HealthDataStore.Writer.getSleepList(DateUtils.Companion.getYesterday(date))) {
            // The start is stored as minutes since midnight, so 23:15 becomes 23*60+15 = 1395.
            sleepChartData.add(new SleepLineChartData(bean.getHour() * 60 + bean.getMinute(), bean.getSubTime(), bean.getSleepMode()));
        }
    }

    /** The day's heart rate, blood oxygen, blood pressure, stress and weight readings on their charts. */
    private void showCharts(Date date) {
        List<Entry> rates = new ArrayList<>();
        // Sorting by date in ascending order gives chart points with rising x values. Heart rate
        // uses a YearMonthDayQuery, while the other readings use a MacDateQuery.
        for (HeartRateBean bean : RealmExtensionsKt.querySorted(new HeartRateBean(), "date", io.realm.Sort.ASCENDING, new YearMonthDayQuery(date))) {
            rates.add(new Entry(hourOf(bean.getDate()), bean.getHeartrate()));
        }
        setupLineChart("hr", (LineChart) _$_findCachedViewById(ViewIds.lc_specific_hr), rates, Color.rgb(229, 57, 53));
        List<BarEntry> oxygen = new ArrayList<>();
        for (BOBean bean : RealmExtensionsKt.querySorted(new BOBean(), "date", io.realm.Sort.ASCENDING, new MacDateQuery(date))) {
            oxygen.add(new BarEntry(hourOf(bean.getDate()), bean.getBloodOxygen()));
        }
        setupBarChart("bo", (BarChart) _$_findCachedViewById(ViewIds.bc_specific_bo), oxygen, Color.rgb(30, 136, 229));
        List<BarEntry> stress = new ArrayList<>();
        for (FreshPressureBean bean : RealmExtensionsKt.querySorted(new FreshPressureBean(), "date", io.realm.Sort.ASCENDING, new MacDateQuery(date))) {
            stress.add(new BarEntry(hourOf(bean.getDate()), bean.getPressureValue()));
        }
        setupBarChart("stress", (BarChart) _$_findCachedViewById(ViewIds.bc_specific_pressure), stress, Color.rgb(142, 36, 170));
        List<Entry> weights = new ArrayList<>();
        for (WeightBean bean : RealmExtensionsKt.querySorted(new WeightBean(), "date", io.realm.Sort.ASCENDING, new MacDateQuery(date))) {
            weights.add(new Entry(hourOf(bean.getDate()), bean.getWeightValue()));
        }
        setupLineChart("weight", (LineChart) _$_findCachedViewById(ViewIds.lc_specific_weight), weights, Color.rgb(0, 137, 123));
        // Each element is a {systolic, diastolic} pair, kept in date order.
        List<int[]> pressures = new ArrayList<>();
        for (BPBean bean : RealmExtensionsKt.querySorted(new BPBean(), "date", io.realm.Sort.ASCENDING, new MacDateQuery(date))) {
            pressures.add(new int[]{bean.getSbp(), bean.getDbp()});
        }
        ((HomePageBPVIew) _$_findCachedViewById(ViewIds.av_specific_bp)).setData(pressures);
    }

    private void setupBarChart(String label, BarChart chart, List<BarEntry> entries, int color) {
        BarDataSet dataSet = new BarDataSet(entries, label);
        dataSet.setColor(color);
        // An empty day sets the data to null, so the chart shows its no-data state instead of an
        // empty bar set.
        chart.setData(entries.isEmpty() ? null : new BarData(dataSet));
        chart.invalidate();
    }

    /**
     * This gives the same x value as the temperature points: 09:45 becomes 9.75.
     */
    private static float hourOf(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.HOUR_OF_DAY) + calendar.get(Calendar.MINUTE) / 60f;
    }

    private void showHeader() {
        // Without a view, for example before it is created or after it is destroyed, there is
        // nothing to update.
        if (getView() == null) return;
        TextView header = getView().findViewById(R.id.tv_title);
        // The date uses the device locale's medium format. When the watch is not connected, " · "
        // and the not-connected text are added after it.
        String day = DateFormat.getDateInstance(DateFormat.MEDIUM).format(selectedDate);
        header.setText(connected ? day : day + " · " + getString(R.string.main_watch_not_connected));
    }

    /** A card shows when the presenter finds it supported and the manage screen keeps its mode. */
    @Override
    public void setItemVisible(int itemType, boolean shouldVisible) {
        // The default 0xFF has all 8 mode bits set, so if the manage screen never saved a choice,
        // every supported card shows.
        int modes = PrefsHelper.INSTANCE.getInt("HOME_FUNCTION_DEFAUL", 0xFF);
        for (int i = 0; i < ITEM_TYPES.length; i++) {
            if (ITEM_TYPES[i] == itemType) {
                // For example, with a mask of 0b11111011, type 3 is at index 2 and bit 2 is clear,
                // so the sport card is hidden even when the presenter supports it.
                _$_findCachedViewById(MODE_CARDS[i]).setVisibility(shouldVisible && (modes >> i & 1) != 0 ? View.VISIBLE : View.GONE);
            }
        }
        // The weight card follows only the presenter's flag, because no mode bit covers it.
        if (itemType == 17) _$_findCachedViewById(ViewIds.rl_specific_weight).setVisibility(shouldVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showStepData(StepBean data) {
        // A null day leaves the rings unchanged. The update is posted with runOnUiThread, so it
        // runs on the main thread whichever thread calls it.
        if (data != null) requireActivity().runOnUiThread(new UpdateProgressRunnable(this, data));
    }

    @Override
    public void showHeartRateData(HeartRateBean heartRateBean, int currentHr, int nextHr) {
        // currentHr and nextHr are not used; only the bean is passed on to the updater.
        if (heartRateBean != null) requireActivity().runOnUiThread(new HeartRateUpdater(heartRateBean, this));
    }

    @Override
    public void showBO(BOBean boBean, int currentBo, int nextBo) {
        if (boBean != null) requireActivity().runOnUiThread(new BloodOxygenUpdater(this, boBean));
    }

    @Override
    public void showBpData(BPBean bp, int currentBo, int nextBo) {
        // The same bean is passed to the updater for both of its arguments.
        if (bp != null) requireActivity().runOnUiThread(new BloodPressureUpdater(this, bp, bp));
    }

    @Override
    public void showTempData(TempBean data, float currentTemp, float nextTemp) {
        // Only the value is written here; the time and chart come from showTempData(List).
        if (data != null) ((TextView) _$_findCachedViewById(ViewIds.tv_temp_line)).setText(String.valueOf(data.getTemp()));
    }

    @Override
    public void showSleepTime(int totalSleep, int deepSleep, int lightSleep) {
        // Only the total reaches the updater, so the deep and light values are not shown.
        requireActivity().runOnUiThread(new SleepChartUpdater(this, totalSleep));
    }

    @Override
    public void showSleepData(Integer data, Integer softSleep, Integer deepSleep) {
        // Null values count as 0. The argument order maps softSleep to showSleepTime's light
        // parameter and deepSleep to its deep parameter.
        showSleepTime(data == null ? 0 : data, deepSleep == null ? 0 : deepSleep, softSleep == null ? 0 : softSleep);
    }

    @Override
    public void showSportData(SportBean it) {
        // The sport card's listener opens this record. It is null when the day has none.
        latestSport = it;
        ((TextView) _$_findCachedViewById(R.id.tv_specific_sport)).setText(it == null ? getString(R.string.main_no_records)
                : getString(R.string.today_sport_summary, it.getDistance(), it.getSportTime() / 60, timeFormatData(it.getDate())));
    }

    @Override
    public void showFreshPressureData(FreshPressureBean data, int pressure) {
        ((TextView) _$_findCachedViewById(R.id.tv_specific_pressure)).setText(String.valueOf(pressure));
    }

    @Override
    public void showWeightData(WeightBean weightBean, float weight) {
        ((TextView) _$_findCachedViewById(R.id.tv_specific_weight)).setText(String.valueOf(weight));
    }

    /** The women's-health card: the day of the period, or none. */
    @Override
    public void showMenstruationData(List<?> menstruationList) {
        // The period day is read from index 1. A list with fewer than two entries, or a day of 0,
        // shows the no-period text, and a non-Integer at index 1 throws a ClassCastException.
        int day = menstruationList.size() > 1 ? (Integer) menstruationList.get(1) : 0;
        ((TextView) _$_findCachedViewById(R.id.tv_specific_women)).setText(day > 0 ? getString(R.string.today_period_day, day) : getString(R.string.today_no_period));
    }

    /**
     * This layout has no ECG card, so this callback does nothing.
     */
    @Override
    public void showEcgData(ECGBean data) {
    }

    /**
     * The cards are filled by the callbacks above, so this list is not used.
     */
    @Override
    public void showTodayItems(List<TodayData> todayData) {
    }

    /**
     * This callback does nothing on this layout.
     */
    @Override
    public void showTodayDataList(List<?> tempDataList) {
    }
}
