package com.garmetor.wristband2.bond;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.IntentFilter;

import androidx.annotation.NonNull;

import com.garmetor.wristband2.WristbandApplication;

import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import l.c.d_2;
import l.c.f_2;
import l.c.n0.c_2;
import l.c.v_2;

public class BondTimeoutSource implements f_2 {

    /**
     * Package-visible so the receiver can check which device an intent concerns.
     */
    final PairingManager pairingManager;

    private c_2 timeout;

    public BondTimeoutSource(PairingManager pairingManager) {
        this.pairingManager = pairingManager;

        timeout = null;
    }

    /**
     * A null or already-disposed timer is skipped. The field keeps the disposed timer.
     */
    private synchronized void clearTimeout() {
        if (timeout != null && !timeout.isDisposed()) {
            timeout.dispose();
        }
    }

    private synchronized void startTimeout(int timeoutSecond, @NonNull final d_2 emitter) {
        // The previous timer is always cancelled, so at most one runs. A disposed emitter gets no
        // new timer.
        clearTimeout();
        if (((l.c.q0.e.a.b_2.a) emitter).isDisposed()) {
            return;
        }
        // After timeoutSecond seconds, for example 13, the emitter receives a TimeoutException.
        this.timeout = v_2.timer(timeoutSecond, TimeUnit.SECONDS)
                .subscribe(l -> onTimeout(emitter, l));
    }

    private static void onTimeout(d_2 emitter, Long l) throws Exception {
        ((l.c.q0.e.a.b_2.a) emitter).a(new TimeoutException());
    }

    //========================
    // Accessor methods

    public static void releaseTimeout(BondTimeoutSource timeoutSource) {
        timeoutSource.clearTimeout();
    }

    public static void startTimeoutOf(BondTimeoutSource timeoutSource, int timeoutSecond, d_2 emitter) {
        timeoutSource.startTimeout(timeoutSecond, emitter);
    }

    //===================
    // BOND_STATE_CHANGED

    @Override
    public void subscribe(@NonNull d_2 emitter) throws Exception {
        //开始超时计时 总超时
        startTimeout(13, emitter);
        // The overall 13-second timer is already running. A bonding intent later swaps it for 8
        // seconds.
        Context ctx = WristbandApplication.getContext();

        //监听配对状态的广播接收器，配对结束时完成emitter
        BondStateReceiver receiver = new BondStateReceiver(this, emitter);

        //创建一个过滤器监听配对状态改变
        IntentFilter intentFilter = new IntentFilter(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        // This app-defined action lets a failed bond request end the flow too.
        intentFilter.addAction("com.garmetor.wristband2.internal.wristband.createBondFailed");
        ctx.registerReceiver(receiver, intentFilter);

        //取消时注销广播接收器并停止超时计时
        ReceiverDisposable receiverDisposable = new ReceiverDisposable(this, ctx, receiver);
        l.c.q0.e.a.b_2.a emitterImpl = (l.c.q0.e.a.b_2.a) emitter;
        Objects.requireNonNull(emitterImpl);
        l.c.q0.a.d_2.l(emitterImpl, new l.c.q0.a.b_2(receiverDisposable));
    }
}
