package com.dradanor.orunningplus.function.main.miraRio;

import app.device.BluetoothConnectionManager;
import app.event.MessageEvent;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dradanor.orunningplus.base.BaseFragment;
import com.dradanor.orunningplus.bean.SportBean;
import com.dradanor.orunningplus.bean.TempBean;
import com.dradanor.reflexactive.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.agps.ViewIds;
import app.miraRio.HeartSwitchListener;
import app.miraRio.PressureChartToggleListener;
import app.miraRio.TempSwitchListener;
import app.miraRio.TogglePoChartListener;
import app.miraRio.ToggleWeightChartListener;
import kotlin.jvm.internal.Ref;

/**
 * The Today tab in its "specific" layout (TODAY_TYPE 3, the default): the day's health cards, each
 * with a chart that its switch icon shows or hides. Holds the days, the latest sport and the
 * temperature chart's points that its listeners (app.miraRio) read and set.
 */
public class MiraRioFragment extends BaseFragment {

    /** Read by the card listeners; carry no state. */
    public static final int Companion = 0;
    public static final int REQUEST_CODE = 1;

    /** The day the detail screens open on. */
    public Date todayDate = new Date();
    /** The day the cards show and the calendar opens on. */
    public Date selectedDate = new Date();
    /** The day's latest sport record, opened by the sport card. */
    public SportBean latestSport;
    /** The temperature chart's points (x = hour of day) and their axis labels. */
    public final List<Entry> tempChartEntries = new ArrayList<>();
    public final List<String> tempChartLabels = new ArrayList<>();
    /** Whether the watch was connected at the last refresh. */
    public boolean connected;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mira_rio;
    }

    @Override
    public void initView() {
        // Each card's switch icon flips its own state and shows or hides the card's chart.
        _$_findCachedViewById(ViewIds.img_specific_heart_switch).setOnClickListener(new HeartSwitchListener(new Ref.BooleanRef(), this));
        _$_findCachedViewById(ViewIds.img_specific_temp_switch).setOnClickListener(new TempSwitchListener(new Ref.BooleanRef(), this));
        _$_findCachedViewById(ViewIds.img_specific_weight_switch).setOnClickListener(new ToggleWeightChartListener(new Ref.BooleanRef(), this));
        _$_findCachedViewById(ViewIds.img_specific_po_switch).setOnClickListener(new TogglePoChartListener(new Ref.BooleanRef(), this));
        _$_findCachedViewById(ViewIds.img_specific_pressure_switch).setOnClickListener(new PressureChartToggleListener(new Ref.BooleanRef(), this));
    }

    @Override
    public void initData() {
        connected = BluetoothConnectionManager.getInstance3().isConnected();
        showHeader();
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /** The watch's link came up or went down: the header follows it. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if ("BLUETOOTH_MESSAGE".equals(event.getMessageType())) updateConnectState(BluetoothConnectionManager.getInstance3().isConnected());
    }

    public void updateConnectState(boolean isConnected) {
        connected = isConnected;
        showHeader();
    }

    /** Shows another day, as the date strip picks it. */
    public void loadDataForDate(Date date) {
        selectedDate = date;
        todayDate = date;
        showHeader();
    }

    /** A reading's time as the cards show it. */
    public String timeFormatData(Date date) {
        return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(date);
    }

    /** checked hides the chart (pull_hidden icon); unchecked shows it (drop_down icon). */
    public void toggleChart(boolean checked, ImageView icon, View chart) {
        icon.setImageResource(checked ? R.mipmap.pull_hidden : R.mipmap.drop_down);
        chart.setVisibility(checked ? View.GONE : View.VISIBLE);
    }

    /** Turns the day's temperature readings into chart points and shows the latest one. */
    public void showTempData(List<TempBean> temps) {
        tempChartEntries.clear();
        Calendar calendar = Calendar.getInstance();
        for (TempBean temp : temps) {
            if (temp.getDate() == null) continue;
            calendar.setTime(temp.getDate());
            tempChartEntries.add(new Entry(calendar.get(Calendar.HOUR_OF_DAY) + calendar.get(Calendar.MINUTE) / 60f, temp.getTemp()));
        }
        TempBean last = temps.get(temps.size() - 1);
        ((TextView) requireView().findViewById(ViewIds.tv_temp_line)).setText(String.valueOf(last.getTemp()));
        if (last.getDate() != null) {
            ((TextView) requireView().findViewById(ViewIds.tv_last_temp_time)).setText(timeFormatData(last.getDate()));
        }
    }

    /** One label per hour of the day, for the chart's x axis. */
    public void buildTempChartLabels() {
        for (int hour = 0; hour < 24; hour++) {
            tempChartLabels.add(String.format(Locale.ROOT, "%02d:00", hour));
        }
    }

    public void setupLineChart(String label, LineChart chart, List<Entry> entries, int color) {
        LineDataSet dataSet = new LineDataSet(new ArrayList<>(entries), label);
        dataSet.setColor(color);
        dataSet.setCircleColor(color);
        chart.setData(new LineData(dataSet));
        chart.invalidate();
    }

    private void showHeader() {
        if (getView() == null) return;
        TextView header = getView().findViewById(R.id.tv_title);
        String day = DateFormat.getDateInstance(DateFormat.MEDIUM).format(selectedDate);
        header.setText(connected ? day : day + " · " + getString(R.string.main_watch_not_connected));
    }
}
