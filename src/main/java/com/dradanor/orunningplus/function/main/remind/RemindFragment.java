package com.dradanor.orunningplus.function.main.remind;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dradanor.orunningplus.base.BaseFragment;
import com.dradanor.orunningplus.bean.RemindBean;
import com.dradanor.reflexactive.R;
import com.vicpin.krealmextensions.RealmExtensionsKt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.ble.BleCallback;
import app.clockface.dial.sync.RemindPresenter;
import app.device.BluetoothConnectionManager;
import app.event.MessageEvent;
import app.ui.remind.RemindDeviceTypeClickListener;
import app.ui.remind.RemindEditToggleClickListener;
import app.ui.remind.RemindFragmentBackClickListener;
import app.ui.remind.RemindItemClickListener2;
import app.zennovia.cycle.ReminderView;
import kotlin.Unit;

/**
 * The Remind tab: the bound watch's alarms as its sync stored them and as they are added here, with
 * an edit mode that its edit button (RemindEditToggleClickListener) switches and its row listener
 * reads. A row's switch and its delete mark change the store and send the alarms to the watch.
 */
public class RemindFragment extends BaseFragment implements ReminderView, RemindAdapter.OnItemClickListener, RemindAdapter.OnSwitchClickListener {

    /** Whether the list is in edit mode (rows open the editor; the button reads "save"). */
    public boolean editMode;

    private final RemindAdapter adapter = new RemindAdapter();
    private final RemindPresenter presenter = new RemindPresenter();

    public boolean isEditMode() {
        return editMode;
    }

    public RemindAdapter getAdapter() {
        return adapter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_remind;
    }

    @Override
    public void initView() {
        presenter.attachView(this);
        RecyclerView list = (RecyclerView) _$_findCachedViewById(R.id.rv_remind);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
        adapter.setOnItemClickListener(new RemindItemClickListener2(this));
        adapter.onItemClickListener = this;
        adapter.onSwitchClickListener = this;
        _$_findCachedViewById(R.id.tv_edit).setOnClickListener(new RemindEditToggleClickListener(this));
        _$_findCachedViewById(R.id.ll_add_remind).setOnClickListener(new RemindDeviceTypeClickListener(this));
        _$_findCachedViewById(R.id.iv_back).setOnClickListener(new RemindFragmentBackClickListener(this));
    }

    @Override
    public void initData() {
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
        presenter.loadReminds();
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        presenter.detachView();
        super.onDestroyView();
    }

    /** The watch's alarms were stored by the sync, or one was saved here: the list is read again. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if ("UPDATE_TYPE_ALARM".equals(event.getMessageType()) || "UPDATE_TYPE_ALARM".equals(event.getMessage())
                || "UPDATE_TYPE_REMIND".equals(event.getMessageType())) {
            presenter.loadReminds();
        }
    }

    @Override
    public void showReminds(List<? extends RemindBean> reminds) {
        adapter.setNewData(reminds == null ? new ArrayList<>() : new ArrayList<>(reminds));
    }

    /** Opens the editor for a new reminder while the list holds fewer than [limit]. */
    public void addRemind(int count, int limit) {
        if (count >= limit) {
            showToast(getString(R.string.remind_limit, limit));
        } else {
            startActivity(new Intent(getActivity(), AddRemindActivity.class));
        }
    }

    /** A row's delete mark: the reminder leaves the store, and the watch gets the ones left. */
    @Override
    public void onItemClick(RemindBean bean) {
        forget(bean);
        sendReminds(Collections.emptyList());
    }

    /** A row's switch: the reminder is stored again with its new state and the watch gets them all. */
    @Override
    public void onSwitch(boolean checked, RemindBean bean) {
        forget(bean);
        RemindBean updated = new RemindBean(bean.getBleMac(), bean.getRemind(), bean.getType(), checked,
                bean.getStartHour(), bean.getStartMinute(), bean.getEndHour(), bean.getEndMinute(), bean.getRepeat(), bean.getInterval(), bean.getThreshold());
        RealmExtensionsKt.save(updated);
        sendReminds(Collections.singletonList(updated));
    }

    private void sendReminds(List<RemindBean> changed) {
        BleCallback manager = BluetoothConnectionManager.getInstance3().currentManager;
        if (manager != null) manager.updateReminds(changed);
        presenter.loadReminds();
    }

    /** Deletes the stored reminder that [bean] shows (same watch, type, state, time and repeat). */
    static void forget(RemindBean bean) {
        RealmExtensionsKt.delete(new RemindBean(), query -> {
            query.equalTo("bleMac", bean.getBleMac());
            query.equalTo("type", bean.getType());
            query.equalTo("open", bean.getOpen());
            query.equalTo("startHour", bean.getStartHour());
            query.equalTo("startMinute", bean.getStartMinute());
            query.equalTo("repeat", bean.getRepeat());
            return Unit.INSTANCE;
        });
    }
}
