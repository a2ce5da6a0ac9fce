/*
 * Logs a failed server-time request through the app logger, using one shared stateless instance.
 */
package app.firmware;

import com.dradanor.orunningplus.function.firmware.FirmwareUpdateActivity;

import app.helpers.AppHelpers;
import app.util.AppLogger;

import io.reactivex.functions.Consumer;

public final class ServerTimeErrorConsumer implements Consumer {
    public static final ServerTimeErrorConsumer instance = new ServerTimeErrorConsumer();

    @Override
    public final void accept(Object obj) {
        Throwable throwable = (Throwable) obj;
        int activityCode = FirmwareUpdateActivity.code;
        // Only logs the error; the access time the success path would have set is not written.
        AppHelpers.concatThrowableAndCallback("请求时间失败 ", throwable, AppLogger.Logger);
    }
}
