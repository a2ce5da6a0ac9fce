package app.device;

import com.dradanor.orunningplus.OSportApplciation;
import com.polidea.rxandroidble2.RxBleClient;
import com.polidea.rxandroidble2.scan.ScanFilter;
import com.polidea.rxandroidble2.scan.ScanResult;
import com.polidea.rxandroidble2.scan.ScanSettings;

import java.util.Objects;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import app.helpers.AppHelpers;
import app.util.AppLogger;

/**
 * Runs when the paired-device connect flow is subscribed, and starts the BLE scan whose results go
 * to PairedDeviceMatcher.
 */
public final class PairedDeviceScanAction implements Consumer<r.c.d_2> {
    public final BluetoothConnectionManager connectionManager;
    public final String address;
    public final n.r.c.r_2 searched;

    public PairedDeviceScanAction(BluetoothConnectionManager bluetoothConnectionManager, String str, n.r.c.r_2 searchedRef) {
        this.connectionManager = bluetoothConnectionManager;
        this.address = str;
        this.searched = searchedRef;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(r.c.d_2 subscription) {
        BluetoothConnectionManager bluetoothConnectionManager = this.connectionManager;
        String str = this.address;
        n.r.c.r_2 searchedRef = this.searched;
        n.r.c.i_2.f(bluetoothConnectionManager, "this$0");
        n.r.c.i_2.f(str, "$addressStr");
        n.r.c.i_2.f(searchedRef, "$searched");
        StringBuilder builder = AppHelpers.newBuilder("connectPairedDevice: doOnSubscribe scanTimerDisposable thread : ");
        builder.append(Thread.currentThread().getName());
        AppLogger.Logger.info(builder.toString());
        // An empty filter matches every advertiser, so picking the target address is left entirely
        // to PairedDeviceMatcher.
        ScanFilter build = new ScanFilter.Builder().build();
        n.r.c.i_2.e(build, "Builder().build()");
        n.r.c.i_2.f(build, "scanFilter");
        // Scan mode 2 is low latency and callback type 1 reports all matches, following the
        // Android scan-setting constants.
        ScanSettings build2 = new ScanSettings.Builder().setScanMode(2).setCallbackType(1).build();
        Objects.requireNonNull(OSportApplciation.Companion);
        RxBleClient rxBleClient = OSportApplciation.rxBleClient;
        // Without the application-wide client there is no scan; this path throws instead of
        // skipping quietly.
        if (rxBleClient == null) {
            n.r.c.i_2.n("rxBleClient");
            throw null;
        }
        Observable<ScanResult> scanBleDevices = rxBleClient.scanBleDevices(build2, build);
        n.r.c.i_2.e(scanBleDevices, "OSportApplciation.rxBleC…     scanFilter\n        )");
        // The disposable is stored on the manager so the scan can be disposed outside this action.
        // Scan errors go to a consumer that discards them.
        bluetoothConnectionManager.scanDisposable = scanBleDevices.observeOn(l.c.w0.a.c).subscribeOn(l.c.w0.a.e).doOnSubscribe(ConnectPairedLogger.INSTANCE).doFinally(new ConnectPairedDoFinallyAction(bluetoothConnectionManager)).subscribe(new PairedDeviceMatcher(str, searchedRef, bluetoothConnectionManager), ErrorIgnoreAction.INSTANCE, TrackerInitTask.INSTANCE);
    }
}
