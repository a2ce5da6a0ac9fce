/*
 * Starts a BLE scan when the paired-device connect flow is subscribed, using RxAndroidBle through
 * the application's shared client. Scan results go to PairedDeviceMatcher, which shares the
 * searched flag with the caller. The resulting disposable is stored on the connection manager, and
 * ConnectPairedDoFinallyAction runs when the scan ends in any way.
 */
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

public final class PairedDeviceScanAction implements Consumer<org.reactivestreams.Subscription> {
    public final BluetoothConnectionManager connectionManager;
    public final String address;
    /**
     * Mutable boolean shared with the caller and PairedDeviceMatcher, so a match made during the
     * scan can be seen after the scan ends.
     */
    public final kotlin.jvm.internal.Ref.BooleanRef searched;

    public PairedDeviceScanAction(BluetoothConnectionManager bluetoothConnectionManager, String str, kotlin.jvm.internal.Ref.BooleanRef searchedRef) {
        this.connectionManager = bluetoothConnectionManager;
        this.address = str;
        this.searched = searchedRef;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(org.reactivestreams.Subscription subscription) {
        BluetoothConnectionManager bluetoothConnectionManager = this.connectionManager;
        String str = this.address;
        kotlin.jvm.internal.Ref.BooleanRef searchedRef = this.searched;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bluetoothConnectionManager, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "$addressStr");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(searchedRef, "$searched");
        StringBuilder builder = AppHelpers.newBuilderWithString("connectPairedDevice: doOnSubscribe scanTimerDisposable thread : ");
        builder.append(Thread.currentThread().getName());
        AppLogger.Logger.info(builder.toString());
        // An empty filter matches every advertising device; choosing the target address is left to
        // PairedDeviceMatcher.
        ScanFilter build = new ScanFilter.Builder().build();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(build, "Builder().build()");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(build, "scanFilter");
        // Scan mode 2 is SCAN_MODE_LOW_LATENCY and callback type 1 is CALLBACK_TYPE_ALL_MATCHES,
        // so every advertisement is reported as fast as possible.
        ScanSettings build2 = new ScanSettings.Builder().setScanMode(2).setCallbackType(1).build();
        Objects.requireNonNull(OSportApplciation.Companion);
        RxBleClient rxBleClient = OSportApplciation.rxBleClient;
        // The shared client must be set up before this runs; otherwise Kotlin's
        // uninitialized-property exception is thrown and no scan starts.
        if (rxBleClient == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("rxBleClient");
            throw null;
        }
        Observable<ScanResult> scanBleDevices = rxBleClient.scanBleDevices(build2, build);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(scanBleDevices, "OSportApplciation.rxBleC…     scanFilter\n        )");
        // The disposable is stored so the manager can stop the scan. doFinally runs on complete,
        // on error and on dispose; errors are ignored, and TrackerInitTask.instance runs on
        // completion.
        bluetoothConnectionManager.scanDisposable = scanBleDevices.observeOn(io.reactivex.schedulers.Schedulers.io()).subscribeOn(io.reactivex.schedulers.Schedulers.newThread()).doOnSubscribe(ConnectPairedLogger.INSTANCE).doFinally(new ConnectPairedDoFinallyAction(bluetoothConnectionManager)).subscribe(new PairedDeviceMatcher(str, searchedRef, bluetoothConnectionManager), ErrorIgnoreAction.INSTANCE, TrackerInitTask.instance);
    }
}
