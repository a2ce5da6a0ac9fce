/*
 * Collects scan results into the owner's scanResults list with no repeated MAC address. For each
 * newly added result it schedules a ScanResultNotifier on TaskExecutor under the tag scanDevice.
 */
package app.device;

import app.util.TaskExecutor;
import com.polidea.rxandroidble2.scan.ScanResult;
import java.util.List;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class ScanResultConsumer implements Consumer {
    public final BluetoothConnectionManager owner;

    public ScanResultConsumer(BluetoothConnectionManager bluetoothConnectionManager) {
        this.owner = bluetoothConnectionManager;
    }

    @Override
    public final void accept(Object o) {
        BluetoothConnectionManager bluetoothConnectionManager = this.owner;
        ScanResult scanResult = (ScanResult) o;
        Intrinsics.checkNotNullParameter(bluetoothConnectionManager, "this$0");
        // Results without a BLE device are dropped, so every entry this method adds has a device
        // for the loop below to read.
        if (scanResult.getBleDevice() != null) {
            Iterable<ScanResult> iterable = bluetoothConnectionManager.scanResults;
            boolean found = false;
            // The whole list is walked even after a match. A repeated MAC leaves the first stored
            // result in place and schedules nothing.
            for (ScanResult known : iterable) {
                if (Intrinsics.areEqual(known.getBleDevice().getMacAddress(), scanResult.getBleDevice().getMacAddress())) {
                    found = true;
                }
            }
            if (!found) {
                List<ScanResult> list = bluetoothConnectionManager.scanResults;
                Intrinsics.checkNotNullExpressionValue(scanResult, "scanResult");
                list.add(scanResult);
                ScanResultNotifier scanResultNotifier = new ScanResultNotifier(bluetoothConnectionManager, scanResult);
                TaskExecutor taskExecutor = TaskExecutor.INSTANCE;
                taskExecutor.executeTagged("scanDevice", scanResultNotifier);
            }
        }
    }
}
