/*
 * Shared runnable that restarts device scanning on the connection manager. It replaces any running
 * connect stream with a timed RxJava stream: its subscribe step scans all devices and its
 * completion step stops the scan.
 */
package app.connect;

import app.device.BluetoothConnectionManager;
import app.device.ScanAllDevicesSubscriber;
import app.device.ScanStopAction;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public final class ConnectTimeoutTask implements Runnable {
    public static final ConnectTimeoutTask INSTANCE = new ConnectTimeoutTask();

    @Override
    public final void run() {
        BluetoothConnectionManager manager = BluetoothConnectionManager.getInstance3();

        // The old stream is disposed and the field cleared first. The new intervalRange(0, 15, 0,
        // 1 s) emits 0 to 14 with no initial delay, so ScanStopAction runs about 14 seconds after
        // subscription unless the stream is disposed earlier.
        Disposable connectDisposable = manager.connectDisposable;
        if (connectDisposable != null) {
            connectDisposable.dispose();
        }

        manager.connectDisposable = null;
        // 以每秒一次、共 15 次的计时流重新扫描设备
        manager.connectDisposable = io.reactivex.Flowable.intervalRange(0, 15, 0, 1, TimeUnit.SECONDS)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnSubscribe(new ScanAllDevicesSubscriber(manager))
                .doOnComplete(new ScanStopAction(manager))
                .subscribe();
    }
}
