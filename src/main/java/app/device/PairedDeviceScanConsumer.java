/*
 * Handles each result of the paired-device scan, looking for the one device whose MAC address
 * equals the target. On a match it flags the search as successful and either connects or reports a
 * mismatch. It then disposes the manager's scan, which runs the doFinally cleanup.
 */
package app.device;

import com.dradanor.orunningplus.bean.BluetoothDeviceInfo;
import com.polidea.rxandroidble2.scan.ScanResult;

import java.util.Objects;

import app.helpers.AppHelpers;
import app.util.AppLogger;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Ref;
import org.greenrobot.eventbus.EventBus;

public final class PairedDeviceScanConsumer implements Consumer<ScanResult> {
  public final String address;
  public final Ref.BooleanRef searched;
  public final BluetoothConnectionManager manager;

  public PairedDeviceScanConsumer(String str, Ref.BooleanRef booleanRef, BluetoothConnectionManager bluetoothConnectionManager) {
    this.address = str;
    this.searched = booleanRef;
    this.manager = bluetoothConnectionManager;
  }

  public final void accept(ScanResult scanResult) {
    String address = this.address;
    Ref.BooleanRef searched = this.searched;
    BluetoothConnectionManager manager = this.manager;
    AppLogger.Logger logger = AppLogger.Logger;
    logger.log("connectPairedDevice: onNext 设备 " + scanResult.getBleDevice().getName()
        + "  address " + scanResult.getBleDevice().getMacAddress() + ' ');
    String macAddress = scanResult.getBleDevice().getMacAddress();
    // A result counts only with a non-empty MAC, an exact case-sensitive match to address, and a
    // non-null name; for example a matching MAC with a null name is skipped and scanning
    // continues.
    if (macAddress != null && macAddress.length() != 0 && Objects.equals(address, macAddress)
        && scanResult.getBleDevice().getName() != null) {
      // Set before connecting so ConnectSearchEndAction will not post the timeout event.
      searched.element = true;
      logger.log("connectPairedDevice: searched = " + searched.element);
      BluetoothDeviceInfo info = manager.parseScanResult(scanResult);
      logger.log("connectPairedDevice: bluetoothDeviceInfo " + info + " ");
      // parseScanResult decides the type; DEVICE_UNKNOWN leads to a mismatch event instead of a
      // connection.
      if (!Objects.equals(info.getDeviceType(), "DEVICE_UNKNOWN")) {
        manager.connectBle(info);
      } else {
        AppHelpers.postStringEvent("scan_device_mismatch", EventBus.getDefault());
      }
      // The scan is stopped whether or not a connection was attempted.
      Disposable scanDisposable = manager.scanDisposable;
      if (scanDisposable != null) {
        scanDisposable.dispose();
      }
    }
  }
}
