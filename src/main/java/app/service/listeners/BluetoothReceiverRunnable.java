/*
 * Runnable that starts the BleService's manager when run; a null service fails the Kotlin null
 * check before getManager is called.
 */
package app.service.listeners;

import com.dradanor.orunningplus.service.BleService;
import kotlin.jvm.internal.Intrinsics;

public final class BluetoothReceiverRunnable implements Runnable {
    public final BleService service;

    public BluetoothReceiverRunnable(BleService bleService) {
        this.service = bleService;
    }

    @Override
    public final void run() {
        BleService bleService = this.service;
        Intrinsics.checkNotNullParameter(bleService, "this$0");
        bleService.getManager().start();
    }
}
