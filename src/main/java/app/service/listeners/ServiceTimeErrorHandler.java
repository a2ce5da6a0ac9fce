/*
 * Error consumer for the server time request that logs the failure and posts FIRMWARE_UPDATE_END
 * with false. This is the same event FirmwareUpdateRequest posts when it cannot build a check, so
 * listeners see the update flow end.
 */
package app.service.listeners;

import app.event.MessageEvent;
import app.util.AppLogger;
import com.dradanor.orunningplus.service.BleService;
import io.reactivex.functions.Consumer;
import org.greenrobot.eventbus.EventBus;

public final class ServiceTimeErrorHandler implements Consumer {
    public static final ServiceTimeErrorHandler INSTANCE = new ServiceTimeErrorHandler();

    @Override
    public final void accept(Object obj) {
        Throwable throwable = (Throwable) obj;
        BleService.Companion companion = BleService.companion;
        AppLogger.Logger appLogger = AppLogger.Logger;
        StringBuilder sb = new StringBuilder();
        sb.append("getServiceTime: 服务器返回时间失败 ");
        sb.append(throwable);
        appLogger.log(sb.toString());
        EventBus.getDefault().post(new MessageEvent("FIRMWARE_UPDATE_END", Boolean.valueOf(false)));
    }
}
