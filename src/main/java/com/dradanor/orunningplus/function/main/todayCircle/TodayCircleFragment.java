/*
 * Shows one day's health readings as progress rings and opens a detail screen from each ring.
 * initData reads the watch's connection state and the step, distance and calorie goals, makes a
 * MenstrualCyclePresenter with this fragment attached as its DataView, and loads the current date.
 * loadDataForDate moves all three date fields, rewrites the header and zeroes the rings before
 * asking the presenter for the day; the presenter's callbacks then fill single rings, some
 * directly and some through tasks posted to the UI thread. Between onStart and onStop, EventBus
 * messages refresh the header or reload the shown day.
 */
package com.dradanor.orunningplus.function.main.todayCircle;

import app.device.BluetoothConnectionManager;
import app.device.DeviceRepository;
import app.event.MessageEvent;
import app.today.circle.CircleRefreshListener;
import app.today.circle.HeartListEmptyRunnable;
import app.today.circle.HeartRateCircleTask;
import app.today.circle.OpenBloodOxygenClickListener;
import app.today.circle.OpenBpDetailsClickListener;
import app.today.circle.OpenCalendarClickListener;
import app.today.circle.OpenDetailsType0ClickListener;
import app.today.circle.OpenDetailsType17ClickListener;
import app.today.circle.OpenDetailsType1ClickListener;
import app.today.circle.OpenDetailsType2ClickListener;
import app.today.circle.OpenDetailsType6ClickListener;
import app.today.circle.OpenDetailsType7ClickListener;
import app.today.circle.OpenDiagnosticsClickListener;
import app.today.circle.OpenShareClickListener;
import app.today.circle.OpenSportDetailsClickListener;
import app.today.circle.SleepCircleTask;
import app.today.circle.TempDetailsClickListener;
import app.today.circle.TodayCircleCalendarClickListener;
import app.today.circle.TodayCircleDateChangeListener;
import app.today.circle.TodayCircleDetailsClickListener;
import app.today.circle.TodayCircleWeeklyClickListener;
import app.today.circle.UpdateCirclesTask;
import app.zennovia.cycle.DataView;
import app.zennovia.cycle.MenstrualCyclePresenter;
import app.zennovia.cycle.TodayData;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dradanor.orunningplus.base.BaseFragment;
import com.dradanor.orunningplus.bean.BOBean;
import com.dradanor.orunningplus.bean.BPBean;
import com.dradanor.orunningplus.bean.ECGBean;
import com.dradanor.orunningplus.bean.FreshPressureBean;
import com.dradanor.orunningplus.bean.HeartRateBean;
import com.dradanor.orunningplus.bean.SportBean;
import com.dradanor.orunningplus.bean.StepBean;
import com.dradanor.orunningplus.bean.TempBean;
import com.dradanor.orunningplus.bean.UserInfo;
import com.dradanor.orunningplus.bean.WeightBean;
import com.dradanor.orunningplus.view.DateView.DateSelectView;
import com.dradanor.orunningplus.view.Progress.ProgressCircle;
import androidx.core.content.ContextCompat;
import com.dradanor.reflexactive.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.text.DateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import app.agps.ViewIds;

/**
 * The Today tab in its circle layout (TODAY_TYPE 1): the day's steps, distance, calories, heart
 * rate, sleep and the other readings as rings. Holds the days, the latest sport and the goals that
 * its refresh, date and card listeners (app.today.circle) read and set.
 */
public class TodayCircleFragment extends BaseFragment implements DataView {

    /** Read by the card listeners; carries no state. */
    public static final int Companion = 0;

    /** The ring of each presenter item type that the support bits may hide. */
    private static final int[][] ITEM_RINGS = {{1, ViewIds.pc_heart}, {5, ViewIds.pc_temp}, {9, ViewIds.pc_bo}, {8, ViewIds.pc_bp},
            {16, ViewIds.pc_pressure}, {17, ViewIds.pc_weight}, {15, ViewIds.pc_female_cycle}};

    /**
     * The rings that loadDataForDate zeroes and that initView colours by position. pc_heart is not
     * in this list, so it gets its own colour in initView, and its empty state comes from
     * HeartListEmptyRunnable instead.
     */
    private static final int[] RINGS = {ViewIds.pc_step, ViewIds.pc_distance, ViewIds.pc_calories, ViewIds.pc_sleep, ViewIds.pc_sport,
            ViewIds.pc_temp, ViewIds.pc_bo, ViewIds.pc_bp, ViewIds.pc_pressure, ViewIds.pc_weight, ViewIds.pc_female_cycle};

    /**
     * Replaced on every initData. loadDataForDate calls it, so initData must have run before any
     * date is loaded.
     */
    public MenstrualCyclePresenter presenter;
    /** The day the rings show. */
    public Date date = new Date();
    /** The day the detail screens open on. */
    public Date todayDate = new Date();
    /** The day the calendar opens on. */
    public Date selectedDate = new Date();
    /** The day's latest sport record, opened by the sport card. */
    public SportBean sportBean;
    public int goalStep;
    public float goalDistance;
    public float goalCalorie;
    /** Whether the watch was connected at the last refresh. */
    public boolean connected;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_today_circle;
    }

    public MenstrualCyclePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void initView() {
        ((SmartRefreshLayout) _$_findCachedViewById(ViewIds.srl_main)).setOnRefreshListener(new CircleRefreshListener(this));
        // These colours pair by index with the first four entries of RINGS: steps, distance,
        // calories and sleep.
        int[] colors = {R.color.today_ring_steps, R.color.today_ring_distance, R.color.today_ring_calories, R.color.today_ring_sleep};
        for (int i = 0; i < RINGS.length; i++) {
            // For example, i = 4 (pc_sport) is past the four colours, so that ring and every later
            // one get today_ring_other.
            ring(RINGS[i]).setIconAndColor(R.drawable.ic_tab_today, ContextCompat.getColor(requireContext(), i < colors.length ? colors[i] : R.color.today_ring_other));
        }
        ring(ViewIds.pc_heart).setIconAndColor(R.drawable.ic_tab_today, ContextCompat.getColor(requireContext(), R.color.today_ring_heart));
        // The date strip gets two listeners: one for a changed day and one for a tap that opens
        // the calendar.
        DateSelectView dateView = (DateSelectView) _$_findCachedViewById(ViewIds.dsv_day);
        dateView.setListener(new TodayCircleDateChangeListener(this));
        dateView.setClickInterface(new TodayCircleCalendarClickListener(this));
        _$_findCachedViewById(ViewIds.iv_share).setOnClickListener(new OpenShareClickListener(this));
        _$_findCachedViewById(ViewIds.iv_weekly).setOnClickListener(new TodayCircleWeeklyClickListener(this));
        _$_findCachedViewById(ViewIds.ll_diagnostics).setOnClickListener(new OpenDiagnosticsClickListener(this));
        // Each ring gets its own listener, and each is built with this fragment.
        _$_findCachedViewById(ViewIds.pc_step).setOnClickListener(new OpenDetailsType0ClickListener(this));
        _$_findCachedViewById(ViewIds.pc_distance).setOnClickListener(new OpenDetailsType6ClickListener(this));
        _$_findCachedViewById(ViewIds.pc_calories).setOnClickListener(new OpenDetailsType7ClickListener(this));
        _$_findCachedViewById(ViewIds.pc_heart).setOnClickListener(new OpenDetailsType1ClickListener(this));
        _$_findCachedViewById(ViewIds.pc_sleep).setOnClickListener(new OpenDetailsType2ClickListener(this));
        _$_findCachedViewById(ViewIds.pc_sport).setOnClickListener(new OpenSportDetailsClickListener(this));
        _$_findCachedViewById(ViewIds.pc_temp).setOnClickListener(new TempDetailsClickListener(this));
        _$_findCachedViewById(ViewIds.pc_bp).setOnClickListener(new OpenBpDetailsClickListener(this));
        _$_findCachedViewById(ViewIds.pc_bo).setOnClickListener(new OpenBloodOxygenClickListener(this));
        _$_findCachedViewById(ViewIds.pc_pressure).setOnClickListener(new TodayCircleDetailsClickListener(this));
        _$_findCachedViewById(ViewIds.pc_weight).setOnClickListener(new OpenDetailsType17ClickListener(this));
        _$_findCachedViewById(ViewIds.pc_female_cycle).setOnClickListener(new OpenCalendarClickListener(this));
    }

    @Override
    public void initData() {
        // This is read once here; later changes arrive through onMessageEvent and
        // updateConnectionState.
        connected = BluetoothConnectionManager.getInstance3().isConnected();
        UserInfo user = DeviceRepository.getInstance().getUserInfo();
        // A stored goal of zero or less falls back to a default. For example, a stored 0 gives
        // 10000 steps, while a stored 8000 is kept.
        goalStep = user.getStepGoal() > 0 ? user.getStepGoal() : 10000;
        goalDistance = user.getDistanceGoal() > 0 ? user.getDistanceGoal() : 5f;
        goalCalorie = user.getCaloriesGoal() > 0 ? user.getCaloriesGoal() : 300f;
        // A new presenter on every call, including from onShownAgain, so its support checks run
        // afresh.
        presenter = new MenstrualCyclePresenter();
        presenter.attachView(this);
        // This reloads the field date rather than today, so coming back keeps the day the user had
        // picked.
        loadDataForDate(date);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop keep the two calls paired, so events arrive
        // only while the fragment is started.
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
        // Runs all of initData again: the connection state, the goals, a fresh presenter and a
        // reload of the shown date.
        initData();
    }

    /** The watch's link came up or went down: the header follows it; stored records reload the day. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // The type is an Object. equals keeps a null type away from the Bluetooth branch, and the
        // instanceof check guards startsWith.
        Object type = event.getMessageType();
        // The new state is read from the connection manager, not from the event.
        if ("BLUETOOTH_MESSAGE".equals(type)) updateConnectionState(BluetoothConnectionManager.getInstance3().isConnected());
        else if (type instanceof String && ((String) type).startsWith("UPDATE_TYPE_") && getView() != null) loadDataForDate(date);
    }

    /** The calendar's pick (request 1) moves the rings to that day. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the calendar's request 1, with RESULT_OK and an intent, moves the day; anything
        // else is ignored.
        if (requestCode != 1 || resultCode != Activity.RESULT_OK || data == null) return;
        // If the SELECT_DATE extra is missing, the day falls back to the current time.
        loadDataForDate(new Date(data.getLongExtra("SELECT_DATE", System.currentTimeMillis())));
    }

    /**
     * Stores the state and rewrites the header, which adds the not-connected note when the state
     * is false.
     */
    public void updateConnectionState(boolean isConnected) {
        connected = isConnected;
        showHeader();
    }

    /** Shows another day, as the date strip picks it. */
    public void loadDataForDate(Date newDate) {
        // All three dates move together, so the detail screens and the calendar open on the day
        // the rings show.
        date = newDate;
        todayDate = newDate;
        selectedDate = newDate;
        showHeader();
        ((DateSelectView) _$_findCachedViewById(ViewIds.dsv_day)).setDayTime(newDate);
        // A day without a reading shows 0: the presenter only reports the readings it finds.
        for (int id : RINGS) {
            // Zeroing both the centre number and the arc keeps values from the previous day off
            // the rings when the presenter reports nothing for them.
            ring(id).setCenterInt(0);
            ring(id).setPercent(0f);
        }
        // The heart ring is emptied here with an empty list; HeartRateCircleTask fills it later.
        requireActivity().runOnUiThread(new HeartListEmptyRunnable(Collections.emptyList(), this));
        // The rings change only when the presenter calls back the DataView methods below on this
        // attached view.
        presenter.loadBloodOxygenByDate(newDate);
    }

    private void showHeader() {
        // Before the view exists, or after it is gone, there is no header to write.
        if (getView() == null) return;
        TextView header = getView().findViewById(R.id.tv_title);
        // Uses the default locale's medium date style for the shown day.
        String day = DateFormat.getDateInstance(DateFormat.MEDIUM).format(date);
        // When the watch is disconnected, " · " and the not-connected text follow the date.
        header.setText(connected ? day : day + " · " + getString(R.string.main_watch_not_connected));
    }

    /**
     * The id must name a ProgressCircle in this layout, or the cast fails.
     */
    private ProgressCircle ring(int id) {
        return (ProgressCircle) _$_findCachedViewById(id);
    }

    /** A ring's cell shows only while the presenter finds the reading supported. */
    @Override
    public void setItemVisible(int itemType, boolean shouldVisible) {
        // A linear search through ITEM_RINGS; item types not in the table change nothing. The
        // ring's parent is hidden with GONE, so the whole cell collapses.
        for (int[] ring : ITEM_RINGS) {
            if (ring[0] == itemType) ((View) ring(ring[1]).getParent()).setVisibility(shouldVisible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void showStepData(StepBean data) {
        // Null data leaves the zeroed rings. Otherwise UpdateCirclesTask runs through
        // runOnUiThread, which runs it at once when already on the UI thread.
        if (data != null) requireActivity().runOnUiThread(new UpdateCirclesTask(this, data));
    }

    @Override
    public void showHeartRateData(HeartRateBean heartRateBean, int currentHr, int nextHr) {
        // A null bean leaves the heart ring empty, as HeartListEmptyRunnable set it.
        if (heartRateBean != null) requireActivity().runOnUiThread(new HeartRateCircleTask(this, heartRateBean));
    }

    @Override
    public void showSleepTime(int totalSleep, int deepSleep, int lightSleep) {
        // The sleep ring gets only the total; the deep and light values are not passed on.
        requireActivity().runOnUiThread(new SleepCircleTask(this, totalSleep));
    }

    @Override
    public void showSleepData(Integer data, Integer softSleep, Integer deepSleep) {
        // showSleepTime takes (total, deep, light), so softSleep goes in third place. Each null
        // becomes 0.
        showSleepTime(data == null ? 0 : data, deepSleep == null ? 0 : deepSleep, softSleep == null ? 0 : softSleep);
    }

    @Override
    public void showSportData(SportBean it) {
        sportBean = it;
        // sportBean is kept for the sport card; a null record shows distance 0 and clears it.
        ring(ViewIds.pc_sport).setCenterFloat(it == null ? 0f : it.getDistance());
    }

    @Override
    public void showTempData(TempBean data, float currentTemp, float nextTemp) {
        // A null record leaves the value set by the last reset.
        if (data != null) ring(ViewIds.pc_temp).setCenterFloat(data.getTemp());
    }

    @Override
    public void showBO(BOBean boBean, int currentBo, int nextBo) {
        // A null record leaves 0 from the reset.
        if (boBean != null) ring(ViewIds.pc_bo).setCenterInt(boBean.getBloodOxygen());
    }

    @Override
    public void showBpData(BPBean bp, int currentBo, int nextBo) {
        // For example, sbp 120 and dbp 80 show "120/80" with "mmHg" below.
        if (bp != null) ring(ViewIds.pc_bp).setCenterAndBottomStr(bp.getSbp() + "/" + bp.getDbp(), "mmHg");
    }

    @Override
    public void showFreshPressureData(FreshPressureBean data, int pressure) {
        // The pressure number is shown whether or not the bean is null.
        ring(ViewIds.pc_pressure).setCenterInt(pressure);
    }

    @Override
    public void showWeightData(WeightBean weightBean, float weight) {
        ring(ViewIds.pc_weight).setCenterFloat(weight);
    }

    /** The women's-health ring: the day of the period, 0 when none. */
    @Override
    public void showMenstruationData(List<?> menstruationList) {
        // Reads element 1 as the day number; a list of zero or one elements shows 0. For example,
        // a list of [x, 3] shows 3.
        ring(ViewIds.pc_female_cycle).setCenterInt(menstruationList.size() > 1 ? (Integer) menstruationList.get(1) : 0);
    }

    @Override
    public void showTodayDataList(List<?> tempDataList) {
    }

    @Override
    public void showEcgData(ECGBean data) {
    }

    @Override
    public void showTodayItems(List<TodayData> todayData) {
    }
}
