package com.dradanor.orunningplus.function.main.clockface;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dradanor.reflexactive.R;

import java.util.List;
import java.util.concurrent.TimeUnit;

import app.clockface.actions.ClockFaceBackListener;
import app.clockface.actions.ClockFaceCustomClickListener;
import app.clockface.actions.ClockFaceDialogClickListener;
import app.clockface.actions.ClockFaceDialogListener;
import app.clockface.actions.ClockFaceErrorConsumer;
import app.clockface.actions.ClockFaceItemClickListener;
import app.clockface.actions.ClockFaceItemDialogListener;
import app.clockface.actions.ClockFaceLoadMoreListener;
import app.clockface.actions.ClockFaceLongConsumer;
import app.clockface.actions.ClockFaceRefreshListener;
import app.clockface.actions.DialSendTimeoutAction;
import io.reactivex.Observable;

/**
 * The watch-face market as the screen of its own (ClockFaceActivity, opened from the saved
 * custom dials): the market's lists and sending, with its own listeners. A face of the OTA
 * server's list is sent from its card; back is refused while a face is sent.
 */
public class ClockFaceFragment extends MassiveDialFragment {

    /** Log tag number the clock-face listeners read. */
    public static final int TAG = 0;

    @Override
    protected void bindListeners(SmartRefreshLayout refresh, RecyclerView list) {
        refresh.setOnRefreshListener(new ClockFaceRefreshListener(this));
        dialAdapter.setOnLoadMoreListener(new ClockFaceLoadMoreListener(this), list);
        requireView().findViewById(R.id.iv_back).setOnClickListener(new ClockFaceBackListener(this));
        requireView().findViewById(R.id.btn_custom).setOnClickListener(new ClockFaceCustomClickListener(this));
        customAdapter.setOnItemChildClickListener(new ClockFaceItemDialogListener(this));
    }

    @Override
    protected void listenToFaces(List<Object> faces) {
        dialAdapter.setOnItemClickListener(null);
        dialAdapter.setOnItemChildClickListener(null);
        if (faces == localDialList) dialAdapter.setOnItemChildClickListener(new ClockFaceDialogClickListener(this));
        else if (faces == cloudDialList) dialAdapter.setOnItemClickListener(new ClockFaceItemClickListener(this));
        else dialAdapter.setOnItemClickListener(new ClockFaceDialogListener(this));
    }

    @Override
    protected void startSendTimeout() {
        if (sendTimeout != null) sendTimeout.dispose();
        sendTimeout = Observable.timer(SEND_TIMEOUT_SECONDS, TimeUnit.SECONDS).subscribe(
                ClockFaceLongConsumer.INSTANCE, ClockFaceErrorConsumer.INSTANCE, DialSendTimeoutAction.INSTANCE);
    }
}
