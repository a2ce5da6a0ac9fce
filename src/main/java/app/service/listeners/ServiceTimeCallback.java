/*
 * Consumer for the server time reply. It sets the service's accessTimeLimit to the server time in
 * seconds. It also keeps the gap between the server and local clocks in preferences as
 * time_deviation_value, which FirmwareUpdateRequest adds to local time.
 */
package app.service.listeners;

import app.util.AppLogger;
import app.util.PrefsHelper;
import com.dradanor.orunningplus.bean.FirmAuthorization;
import com.dradanor.orunningplus.service.BleService;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class ServiceTimeCallback implements Consumer {
    public final BleService service;

    public ServiceTimeCallback(BleService bleService) {
        this.service = bleService;
    }

    @Override
    public final void accept(Object obj) {
        BleService bleService = this.service;
        FirmAuthorization firmAuthorization = (FirmAuthorization) obj;
        BleService.Companion companion = BleService.companion;
        Intrinsics.checkNotNullParameter(bleService, "this$0");
        AppLogger.Logger appLogger = AppLogger.Logger;
        StringBuilder sb = new StringBuilder();
        sb.append("getServiceTime: 返回 ");
        sb.append(firmAuthorization);
        sb.append(" ");
        appLogger.log(sb.toString());
        // The time is treated as Unix seconds, matching currentTimeMillis()/1000 below.
        long time = firmAuthorization.getTime();
        String key = "time_deviation_value";
        // A zero time leaves the stored gap unchanged and estimates the server time from the local
        // clock plus that gap.
        if (time == 0) {
            AppLogger.Logger warnLogger = AppLogger.Logger;
            StringBuilder warnBuilder = new StringBuilder();
            warnBuilder.append("getServiceTime: 服务器返回时间为0  ");
            warnBuilder.append(firmAuthorization);
            warnBuilder.append(" ");
            warnLogger.warn(warnBuilder.toString());
            long deviation = PrefsHelper.INSTANCE.getLong(key, 0L);
            bleService.accessTimeLimit = (System.currentTimeMillis() / 1000) + deviation;
            return;
        }
        bleService.accessTimeLimit = firmAuthorization.getTime();
        // Example: a server time of 5000 while the local clock reads 4990 stores 10; a slower
        // server clock stores a negative gap.
        PrefsHelper.INSTANCE.putValue(key, bleService.accessTimeLimit - (System.currentTimeMillis() / 1000));
    }
}
