/*
 * Starts a scan for every nearby BLE device when the outer stream is subscribed, unless the
 * manager is already scanning. Results go to ScanResultConsumer, errors to ScanErrorConsumer and
 * completion to SearchFinishedAction. ScanDeviceDoFinallyAction clears the stored disposable once
 * the scan ends.
 */
package app.device;

import com.dradanor.orunningplus.OSportApplciation;
import com.polidea.rxandroidble2.scan.ScanFilter;
import com.polidea.rxandroidble2.scan.ScanResult;
import com.polidea.rxandroidble2.scan.ScanSettings;

import java.util.Collection;

import app.helpers.AppHelpers;
import app.util.AppLogger;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

public final class ScanAllDevicesSubscriber implements Consumer<org.reactivestreams.Subscription> {
  public final BluetoothConnectionManager manager;

  public ScanAllDevicesSubscriber(BluetoothConnectionManager bluetoothConnectionManager) {
    this.manager = bluetoothConnectionManager;
  }

  public final void accept(org.reactivestreams.Subscription subscription) {
    BluetoothConnectionManager manager = this.manager;
    AppLogger.Logger logger = AppLogger.Logger;
    logger.log("scanAllDevice: doOnSubscribe  scanDevice");
    ScanFilter filter = new ScanFilter.Builder().build();
    logger.log("scanDevice  " + manager.isScanning());
    boolean scanning = manager.isScanning();
    // If a scan is already running, no second scan starts; the current results are logged and
    // cleared so the list starts empty.
    if (scanning) {
      StringBuilder builder = new StringBuilder("正在搜索中  ");
      AppHelpers.appendListAndLog(builder, manager.scanResults, logger);
      Collection<?> deviceList = manager.scanResults;
      // scanResults may be null, so it is only cleared when it has entries.
      if (deviceList != null && !deviceList.isEmpty()) {
        manager.scanResults.clear();
      }
    } else {
      // Mode 2 is low latency, and callback type 1 reports every advertisement.
      ScanSettings settings = new ScanSettings.Builder().setScanMode(2).setCallbackType(1).build();
      Observable<ScanResult> observable = OSportApplciation.rxBleClient.scanBleDevices(settings, filter);
      // The disposable is kept on the manager so isScanning and later stop calls can see it.
      manager.scanDisposable = observable.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.schedulers.Schedulers.newThread())
          .doFinally(new ScanDeviceDoFinallyAction(manager))
          .subscribe(new ScanResultConsumer(manager), ScanErrorConsumer.INSTANCE, SearchFinishedAction.INSTANCE);
    }
  }
}
