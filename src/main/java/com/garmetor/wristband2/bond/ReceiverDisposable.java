/*
 * Undoes one subscription's setup from BondTimeoutSource.subscribe: unregisters the
 * BondStateReceiver from the Context it was registered on, then disposes the current bond timer.
 */
package com.garmetor.wristband2.bond;

import android.content.BroadcastReceiver;
import android.content.Context;

import io.reactivex.functions.Cancellable;

public class ReceiverDisposable implements Cancellable {

    private final BondTimeoutSource timeoutSource;
    private final Context context;
    private final BroadcastReceiver receiver;

    public ReceiverDisposable(BondTimeoutSource timeoutSource, Context context, BroadcastReceiver receiver) {
        this.timeoutSource = timeoutSource;
        this.context = context;
        this.receiver = receiver;
    }

    @Override
    public void cancel() throws Exception {
        // Must be the same Context used for registration; Android throws IllegalArgumentException
        // for a receiver that is not registered.
        context.unregisterReceiver(receiver);
        BondTimeoutSource.releaseTimeout(timeoutSource);
    }
}
