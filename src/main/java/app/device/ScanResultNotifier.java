/*
 * Runnable that parses one BLE scan result through the owning BluetoothConnectionManager. It
 * broadcasts the result on the default EventBus as a SCAN_RESULT MessageEvent, so subscribers only
 * see devices whose parsed type is not DEVICE_UNKNOWN.
 */
package app.device;

import com.dradanor.orunningplus.bean.BluetoothDeviceInfo;
import com.polidea.rxandroidble2.scan.ScanResult;

import app.event.MessageEvent;
import kotlin.jvm.internal.Intrinsics;
import org.greenrobot.eventbus.EventBus;

public final class ScanResultNotifier implements Runnable {

    public final BluetoothConnectionManager owner;
    public final ScanResult scanResult;

    public ScanResultNotifier(BluetoothConnectionManager deviceManager, ScanResult scanResult) {
        owner = deviceManager;
        this.scanResult = scanResult;
    }

    @Override
    public final void run() {
        BluetoothDeviceInfo bluetoothDeviceInfo = owner.parseScanResult(scanResult);

        // Unknown types are dropped silently here, whereas PairedDeviceMatcher posts a
        // scan_device_mismatch event for them.
        if (!Intrinsics.areEqual(bluetoothDeviceInfo.getDeviceType(), "DEVICE_UNKNOWN")) {
            EventBus.getDefault().post(new MessageEvent("SCAN_RESULT", bluetoothDeviceInfo));
        }
    }
}
