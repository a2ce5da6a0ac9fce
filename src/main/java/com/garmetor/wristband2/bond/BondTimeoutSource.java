/*
 * Supplies the body of a Completable that waits for a Bluetooth bond attempt and errors with
 * TimeoutException if it runs too long. subscribe starts a 13-second timer, registers a
 * BondStateReceiver for bond-state changes plus a custom failure action, and installs a
 * ReceiverDisposable as the emitter's cancellable. The receiver calls startTimeoutOf to replace
 * the timer, and the cancellable calls releaseTimeout. The single timeout field is therefore
 * shared through those classes and touched only inside synchronized methods.
 */
package com.garmetor.wristband2.bond;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.IntentFilter;

import androidx.annotation.NonNull;

import com.garmetor.wristband2.WristbandApplication;

import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

public class BondTimeoutSource implements CompletableOnSubscribe {

    final PairingManager pairingManager;

    /**
     * At most one live timer; each start disposes the previous one before overwriting this field.
     */
    private Disposable timeout;

    public BondTimeoutSource(PairingManager pairingManager) {
        this.pairingManager = pairingManager;

        timeout = null;
    }

    /**
     * The field is not nulled, so repeated calls after disposal are no-ops through the isDisposed
     * check.
     */
    private synchronized void clearTimeout() {
        if (timeout != null && !timeout.isDisposed()) {
            timeout.dispose();
        }
    }

    private synchronized void startTimeout(int timeoutSecond, @NonNull final CompletableEmitter emitter) {
        // Clearing first keeps two timers from both trying to error the same emitter.
        clearTimeout();
        // The emitter may already be finished, e.g. a BOND_BONDING broadcast arriving after
        // completion; then no timer is started.
        if (emitter.isDisposed()) {
            return;
        }
        // Observable.timer emits on RxJava's computation scheduler, so onTimeout runs off the
        // thread that started it.
        this.timeout = Observable.timer(timeoutSecond, TimeUnit.SECONDS)
                .subscribe(l -> onTimeout(emitter, l));
    }

    private static void onTimeout(CompletableEmitter emitter, Long l) throws Exception {
        emitter.onError(new TimeoutException());
    }

    //========================
    // Accessor methods

    public static void releaseTimeout(BondTimeoutSource timeoutSource) {
        timeoutSource.clearTimeout();
    }

    public static void startTimeoutOf(BondTimeoutSource timeoutSource, int timeoutSecond, CompletableEmitter emitter) {
        timeoutSource.startTimeout(timeoutSecond, emitter);
    }

    //===================
    // BOND_STATE_CHANGED

    @Override
    public void subscribe(@NonNull CompletableEmitter emitter) throws Exception {
        //开始超时计时 总超时
        startTimeout(13, emitter);
        Context ctx = WristbandApplication.getContext();

        //监听配对状态的广播接收器，配对结束时完成emitter
        BondStateReceiver receiver = new BondStateReceiver(this, emitter);

        //创建一个过滤器监听配对状态改变
        IntentFilter intentFilter = new IntentFilter(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        intentFilter.addAction("com.garmetor.wristband2.internal.wristband.createBondFailed");
        ctx.registerReceiver(receiver, intentFilter);

        //取消时注销广播接收器并停止超时计时
        ReceiverDisposable receiverDisposable = new ReceiverDisposable(this, ctx, receiver);
        Objects.requireNonNull(emitter);
        // RxJava calls the cancellable when the emitter completes, errors or is disposed, so the
        // receiver is unregistered and the timer stopped on each exit.
        emitter.setCancellable(receiverDisposable);
    }
}
