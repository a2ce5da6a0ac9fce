package com.dradanor.orunningplus.function.main.todayCircle;

import app.device.BluetoothConnectionManager;
import app.event.MessageEvent;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import android.widget.TextView;

import com.dradanor.orunningplus.base.BaseFragment;
import com.dradanor.orunningplus.bean.SportBean;
import com.dradanor.reflexactive.R;

import java.text.DateFormat;
import java.util.Date;

/**
 * The Today tab in its circle layout (TODAY_TYPE 1): the day's steps, distance, calories, heart
 * rate and sleep as rings. Holds the days, the latest sport and the goals that its refresh, date and
 * card listeners (app.today.circle) read and set.
 */
public class TodayCircleFragment extends BaseFragment {

    /** Read by the card listeners; carries no state. */
    public static final int Companion = 0;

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

    @Override
    public void initView() {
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
        if ("BLUETOOTH_MESSAGE".equals(event.getMessageType())) updateConnectionState(BluetoothConnectionManager.getInstance3().isConnected());
    }

    public void updateConnectionState(boolean isConnected) {
        connected = isConnected;
        showHeader();
    }

    /** Shows another day, as the date strip picks it. */
    public void loadDataForDate(Date newDate) {
        date = newDate;
        todayDate = newDate;
        selectedDate = newDate;
        showHeader();
    }

    private void showHeader() {
        if (getView() == null) return;
        TextView header = getView().findViewById(R.id.tv_title);
        String day = DateFormat.getDateInstance(DateFormat.MEDIUM).format(date);
        header.setText(connected ? day : day + " · " + getString(R.string.main_watch_not_connected));
    }
}
