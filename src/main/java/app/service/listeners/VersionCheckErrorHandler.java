/*
 * Error consumer for the firmware version request that logs a warning and posts
 * FIRMWARE_NO_NEW_VERSION, so a failed check reaches listeners like a reply with no update. Unlike
 * the success handler, it stores no flag or check time.
 */
package app.service.listeners;

import app.helpers.AppHelpers;
import app.util.AppLogger;
import com.dradanor.orunningplus.service.BleService;
import io.reactivex.functions.Consumer;
import org.greenrobot.eventbus.EventBus;

public final class VersionCheckErrorHandler implements Consumer {
    public static final VersionCheckErrorHandler INSTANCE = new VersionCheckErrorHandler();

    @Override
    public final void accept(Object obj) {
        Throwable throwable = (Throwable) obj;
        BleService.Companion companion = BleService.companion;
        AppLogger.Logger.warn("版本检查错误 " + throwable);
        AppHelpers.postStringEvent("FIRMWARE_NO_NEW_VERSION", EventBus.getDefault());
    }
}
