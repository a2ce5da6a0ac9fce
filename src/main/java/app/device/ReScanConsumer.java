/*
 * Scan-result consumer for a rescan of one known device. Each result without an address or name is
 * dropped, and every other result is logged. When the address matches deviceInfo, the consumer
 * tells the owner's BleCallback to connect, creating it through initManager if it is absent. It
 * then disposes the owner's scan subscription and marks a reconnect as pending. The consumer keeps
 * no state of its own and works only on the owner's fields.
 */
package app.device;

import app.ble.BleCallback;
import app.helpers.AppHelpers;
import app.util.AppLogger;
import com.dradanor.orunningplus.bean.BluetoothDeviceInfo;
import com.dradanor.orunningplus.bean.DeviceInfo;
import com.polidea.rxandroidble2.scan.ScanResult;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

/**
 * 重新搜索设备回调，搜索到指定设备时交给连接管理并停止扫描
 *
 */
public final class ReScanConsumer implements Consumer {
    /**
     * Device being searched for; its BLE address is the match key and its device type is passed on
     * to the connection.
     */
    public final DeviceInfo deviceInfo;
    public final BluetoothConnectionManager owner;

    public ReScanConsumer(DeviceInfo deviceInfo, BluetoothConnectionManager owner) {
        this.deviceInfo = deviceInfo;
        this.owner = owner;
    }

    @Override
    public final void accept(Object obj) {
        DeviceInfo deviceInfo = (DeviceInfo) this.deviceInfo;
        BluetoothConnectionManager owner = (BluetoothConnectionManager) this.owner;
        ScanResult scanResult = (ScanResult) obj;
        Intrinsics.checkNotNullParameter(deviceInfo, "$deviceInfo");
        Intrinsics.checkNotNullParameter(owner, "this$0");
        String mac = scanResult.getBleDevice().getMacAddress();
        // Skips results with a null or empty MAC or a null name; an empty name still passes.
        if (!(mac == null || mac.length() == 0) && scanResult.getBleDevice().getName() != null) {
            AppLogger.Logger appLogger = AppLogger.Logger;
            StringBuilder sb = AppHelpers.newBuilderWithString("reScanDevice: onNext 设备 ");
            sb.append(scanResult.getBleDevice().getName());
            sb.append("  address ");
            sb.append(scanResult.getBleDevice().getMacAddress());
            sb.append(' ');
            appLogger.log(sb.toString());
            // The match is exact, case-sensitive string equality, so AA:BB:... and aa:bb:... do
            // not match.
            if (Intrinsics.areEqual(deviceInfo.getBleAddress(), mac)) {
                StringBuilder foundBuilder = AppHelpers.newBuilderWithString("reScanDevice: 搜索到指定设备 ");
                foundBuilder.append(scanResult.getBleDevice().getName());
                foundBuilder.append("  address ");
                foundBuilder.append(scanResult.getBleDevice().getMacAddress());
                foundBuilder.append(' ');
                appLogger.log(foundBuilder.toString());
                if (owner.currentManager == null) {
                    owner.initManager();
                }
                // If currentManager is still null after initManager, no connect is attempted, but
                // the scan is still stopped and the reconnect flag is still set.
                BleCallback bleCallback = owner.currentManager;
                if (bleCallback != null) {
                    Intrinsics.checkNotNullExpressionValue(scanResult, "it");
                    bleCallback.connectDevice(new BluetoothDeviceInfo(scanResult, deviceInfo.getDeviceType(), false));
                }
                Disposable disposable = owner.scanDisposable;
                if (disposable != null) {
                    disposable.dispose();
                }
                owner.setReconnectPending(true);
            }
        }
    }
}
