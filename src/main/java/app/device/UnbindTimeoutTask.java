/*
 * Timer callback for an unbind timeout. It sets the pairing flag to false, deletes stored
 * DeviceInfo records, and calls BluetoothConnector.unpair for the saved watch address. It then
 * empties the owner's pending list and, when the device flags show contact-call support, also
 * unpairs the saved contact-call address.
 */
package app.device;

import app.util.TimerHelper;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import app.util.AppLogger;
import app.util.PrefsHelper;
import app.util.TimerHelper.Callback;
import app.util.BluetoothConnector;
import com.dradanor.orunningplus.bean.DeviceInfo;
import com.vicpin.krealmextensions.RealmExtensionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class UnbindTimeoutTask implements TimerHelper.Callback {
    public final WatchSyncManager owner;

    public UnbindTimeoutTask(WatchSyncManager watchSyncManager) {
        this.owner = watchSyncManager;
    }

    @Override
    public final void run() {
        WatchSyncManager watchSyncManager = this.owner;
        Intrinsics.checkNotNullParameter(watchSyncManager, "this$0");
        AppLogger.Logger appLogger = AppLogger.Logger;
        appLogger.logError("startDisconnectTimerTask: 解除绑定指令超时");
        PrefsHelper prefsHelper = PrefsHelper.INSTANCE;
        prefsHelper.putValue("oplayer_device_pair", Boolean.FALSE);
        DeviceRepository companion = DeviceRepository.getInstance();
        // The address is read before the next line deletes every DeviceInfo record.
        String bleAddress = DeviceRepository.getInstance().getDeviceInfo().getBleAddress();
        RealmExtensionsKt.deleteAll(new DeviceInfo());
        appLogger.log("address " + bleAddress);
        // An empty address skips the unpair. A malformed non-empty one makes getRemoteDevice throw
        // IllegalArgumentException, and the steps after it do not run.
        if (bleAddress.length() > 0) {
            BluetoothDevice remoteDevice = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(bleAddress);
            Intrinsics.checkNotNullExpressionValue(remoteDevice, "getDefaultAdapter().getR…    address\n            )");
            // Only the unpair waits on an enabled adapter; the device lookup above happens either
            // way.
            if (BluetoothAdapter.getDefaultAdapter().isEnabled()) {
                BluetoothConnector.unpair(remoteDevice.getAddress());
            }
        }
        // Cleared even when no address was stored.
        watchSyncManager.pendingList.clear();
        // Bit 10 of the device function flags marks contact call support
        if (((prefsHelper.getInt("oplayer_device_function", 0) >> 10) & 1) != 0) {
            // The saved contact-call address is read, blanked in prefs, and then used for the
            // unpair when it is not empty.
            String contactAddress = prefsHelper.getString("contact_call_bt_address", "");
            Intrinsics.checkNotNullParameter("", "str");
            prefsHelper.putValue("contact_call_bt_address", "");
            if (contactAddress.length() > 0) {
                BluetoothConnector.unpair(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(contactAddress).getAddress());
            }
        }
    }
}
