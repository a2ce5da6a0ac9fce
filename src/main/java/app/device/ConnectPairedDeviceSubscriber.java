/*
 * Starts a BLE scan for one paired device as soon as the outer stream is subscribed. Matching
 * results go to PairedDeviceScanConsumer, and the scan's Disposable is stored on the manager so
 * that consumer can stop the scan. ConnectPairedDoFinallyAction cleans up when the scan ends.
 */
package app.device;

import com.dradanor.orunningplus.OSportApplciation;
import com.polidea.rxandroidble2.scan.ScanFilter;
import com.polidea.rxandroidble2.scan.ScanResult;
import com.polidea.rxandroidble2.scan.ScanSettings;

import app.util.AppLogger;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Ref;

public final class ConnectPairedDeviceSubscriber implements Consumer<org.reactivestreams.Subscription> {
  public final String address;
  /**
   * Shared with PairedDeviceScanConsumer, which sets it once the target device is seen.
   */
  public final Ref.BooleanRef searched;
  public final BluetoothConnectionManager manager;

  public ConnectPairedDeviceSubscriber(BluetoothConnectionManager bluetoothConnectionManager, String str, Ref.BooleanRef booleanRef) {
    this.manager = bluetoothConnectionManager;
    this.address = str;
    this.searched = booleanRef;
  }

  public final void accept(org.reactivestreams.Subscription subscription) {
    BluetoothConnectionManager manager = this.manager;
    String address = this.address;
    Ref.BooleanRef searched = this.searched;
    AppLogger.Logger.log("connectPairedDevice: doOnSubscribe scanTimerDisposable thread : " + Thread.currentThread().getName());
    // An empty filter matches every advertiser; the address check happens in the consumer.
    ScanFilter filter = new ScanFilter.Builder().build();
    // Mode 2 is low latency, and callback type 1 reports every matching advertisement.
    ScanSettings settings = new ScanSettings.Builder().setScanMode(2).setCallbackType(1).build();
    Observable<ScanResult> observable = OSportApplciation.rxBleClient.scanBleDevices(settings, filter);
    // Scan errors are swallowed by ErrorIgnoreAction, and completion runs
    // TrackerInitTask.instance.
    manager.scanDisposable = observable.observeOn(io.reactivex.schedulers.Schedulers.io()).subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
        .doOnSubscribe(ConnectPairedSubscribeConsumer.INSTANCE).doFinally(new ConnectPairedDoFinallyAction(manager))
        .subscribe(new PairedDeviceScanConsumer(address, searched, manager), ErrorIgnoreAction.INSTANCE,
            TrackerInitTask.instance);
  }
}
