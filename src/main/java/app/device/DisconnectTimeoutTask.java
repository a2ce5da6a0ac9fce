/*
 * Runs when the unbind command times out. It clears the pair flag, wipes the stored DeviceInfo
 * records and reconnects to the address that was saved before the wipe. It then also connects the
 * call device.
 */
package app.device;

import com.dradanor.orunningplus.bean.DeviceInfo;
import com.vicpin.krealmextensions.RealmExtensionsKt;

import app.util.AppLogger;
import app.util.PrefsHelper;
import app.util.TimerHelper;

public final class DisconnectTimeoutTask implements TimerHelper.Callback {
    public final DeviceManager deviceManager;

    public DisconnectTimeoutTask(DeviceManager deviceManager) {
        this.deviceManager = deviceManager;
    }

    @Override // app.util.TimerHelper.Callback
    public final void run() {
        DeviceManager deviceManager = this.deviceManager;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(deviceManager, "this$0");
        AppLogger.Logger appLogger = AppLogger.Logger;
        appLogger.debug("startDisconnectTimerTask: 解除绑定指令超时");
        PrefsHelper.INSTANCE.putValue("oplayer_device_pair", Boolean.FALSE);
        DeviceRepository deviceRepository = DeviceRepository.getInstance();
        // The address is read before deleteAll, because the DeviceInfo holding it is removed on
        // the next line.
        String bleAddress = DeviceRepository.getInstance().getDeviceInfo().getBleAddress();
        RealmExtensionsKt.deleteAll(new DeviceInfo());
        // The reconnect uses the saved address; if none was stored, connect receives whatever
        // value getBleAddress returned.
        deviceManager.connect(bleAddress);
        deviceManager.connectCallDevice();
    }
}
