/*
 * Rx consumer fed with BLE scan results while searching for one device by its MAC address. Results
 * with an empty or different address are only logged. On a result whose address equals the target,
 * it sets the shared searched flag and parses the result through the BluetoothConnectionManager.
 * If the parsed type is recognised it connects; otherwise it posts a mismatch event on the default
 * EventBus. In both cases it then disposes the manager's scan subscription, so no further results
 * arrive.
 */
package app.device;

import com.dradanor.orunningplus.bean.BluetoothDeviceInfo;
import com.polidea.rxandroidble2.scan.ScanResult;

import app.helpers.AppHelpers;
import app.util.AppLogger;
import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Intrinsics;
import org.greenrobot.eventbus.EventBus;

public final class PairedDeviceMatcher implements io.reactivex.functions.Consumer {


    public final String address;
    /**
     * BooleanRef holder shared by reference, so setting element to true here is visible to every
     * other holder of the same object.
     */
    public final BooleanRef searched;
    public final BluetoothConnectionManager owner;

    public PairedDeviceMatcher(String addressStr, BooleanRef searchedBooleanRef, BluetoothConnectionManager deviceManager) {
        address = addressStr;
        searched = searchedBooleanRef;
        owner = deviceManager;
    }

    @Override
    public final void accept(Object o) {
        ScanResult scanResult = (ScanResult) o;
        AppLogger.Logger logger = AppLogger.Logger;
        logger.info(AppHelpers.newBuilderWithString("connectPairedDevice: onNext 设备 ").append(scanResult.getBleDevice().getName())
                .append("  address ").append(scanResult.getBleDevice().getMacAddress()).append(' ').toString());
        String scanResultMac = scanResult.getBleDevice().getMacAddress();
        int i = 0;
        // i marks a null or empty MAC address; such results are skipped, so the address comparison
        // runs only against a real value.
        if (scanResultMac == null || scanResultMac.length() == 0)
            i = 1;
        if (i == 0 && Intrinsics.areEqual(address, scanResultMac)) {
            searched.element = true;
            logger.info(AppHelpers.newBuilderWithString("connectPairedDevice: searched = ").append(searched.element).toString());
            BluetoothDeviceInfo bluetoothDeviceInfo = owner.parseScanResult(scanResult);
            logger.info("connectPairedDevice: bluetoothDeviceInfo " + bluetoothDeviceInfo + " ");
            if (!Intrinsics.areEqual(bluetoothDeviceInfo.getDeviceType(), "DEVICE_UNKNOWN")) {
                owner.connectBle(bluetoothDeviceInfo);
            } else {
                AppHelpers.postStringEvent("scan_device_mismatch", EventBus.getDefault());
            }

            // Disposal runs after both the connect and the mismatch branch, ending the scan once
            // the target address has been seen; a null disposable is simply skipped.
            io.reactivex.disposables.Disposable scanDisposable = owner.scanDisposable;
            if (scanDisposable != null) {
                scanDisposable.dispose();
            }
        }
    }
}
