/*
 * Waits on bond-state broadcasts for one pairing attempt and ends the Completable that
 * BondTimeoutSource creates. Each broadcast is checked against the shared PairingManager. A bonded
 * state, a drop from bonding back to none, or the custom failure action completes the emitter. A
 * bonding state swaps the running timer for an 8-second one. The emitter and timeout source are
 * shared with BondTimeoutSource and ReceiverDisposable, and the latter unregisters this receiver
 * when the emitter finishes.
 */
package com.garmetor.wristband2.bond;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.garmetor.wristband2.utils.WristbandLog;

import io.reactivex.CompletableEmitter;

public class BondStateReceiver extends BroadcastReceiver {

    private final BondTimeoutSource timeoutSource;
    private final CompletableEmitter emitter;

    public BondStateReceiver(BondTimeoutSource timeoutSource, CompletableEmitter emitter) {
        this.timeoutSource = timeoutSource;
        this.emitter = emitter;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        WristbandLog.i("pair state intent:%s", intent.toString());
        BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);

        // Only broadcasts whose device passes PairingManager.isPairingDevice are handled; every
        // other intent falls through with no effect.
        if (PairingManager.isPairingDevice(timeoutSource.pairingManager, device)) {
            // The failure action completes rather than errors, so the subscriber sees the same
            // signal as for a bonded device.
            if ("com.garmetor.wristband2.internal.wristband.createBondFailed".equals(intent.getAction())) {
                completeEmitter();
                return;
            }

            // -1 matches none of the BOND_* constants, so an intent lacking the extra reaches no
            // branch.
            final int bondState = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, -1);
            final int previousBondState = intent.getIntExtra(BluetoothDevice.EXTRA_PREVIOUS_BOND_STATE, -1);

            WristbandLog.i("pair bondState %d previousBondState %d", bondState, previousBondState);

            if (bondState == BluetoothDevice.BOND_BONDED) {
                completeEmitter();
            } else if (bondState == BluetoothDevice.BOND_BONDING) {
                // Each BOND_BONDING broadcast disposes the running timer and starts an 8-second
                // one; for example, bonding seen 3 seconds in replaces the remaining 10 of the
                // 13-second window with 8.
                BondTimeoutSource.startTimeoutOf(timeoutSource, 8, emitter);
            } else if (bondState == BluetoothDevice.BOND_NONE && previousBondState == BluetoothDevice.BOND_BONDING) {
                completeEmitter();
            }
        }
    }

    // 配对流程结束，完成emitter（仅在尚未被释放时）
    private void completeEmitter() {
        // CompletableEmitter.onComplete() completes once and disposes the resource set on it.
        emitter.onComplete();
    }
}
