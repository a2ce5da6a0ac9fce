/*
 * Takes the server-time reply for firmware authorization, writing the access time into a shared
 * LongRef. It also stores the gap between server and local time in preferences, for later requests
 * that use local time.
 */
package app.firmware;

import com.dradanor.orunningplus.bean.FirmAuthorization;
import com.dradanor.orunningplus.function.firmware.FirmwareUpdateActivity;

import app.util.AppLogger;
import app.util.PrefsHelper;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class ServerTimeConsumer implements Consumer {
    /**
     * Shared with the caller, which reads element after accept has run.
     */
    public final Ref.LongRef accessTimeLimit;

    public ServerTimeConsumer(Ref.LongRef longRef) {
        this.accessTimeLimit = longRef;
    }

    @Override
    public final void accept(Object obj) {
        Ref.LongRef longRef = this.accessTimeLimit;
        FirmAuthorization firmAuthorization = (FirmAuthorization) obj;
        int activityCode = FirmwareUpdateActivity.code;
        Intrinsics.checkNotNullParameter(longRef, "$AccessTimeLimit");
        AppLogger.Logger appLogger = AppLogger.Logger;
        appLogger.log(" getServiceTime 返回 " + firmAuthorization + " ");
        if (firmAuthorization.getTime() == 0) {
            appLogger.warn(" 服务器返回时间为0  " + firmAuthorization + " ");
            // Fall back to the last stored offset between server and local time.
            long deviation = PrefsHelper.INSTANCE.getLong("time_deviation_value", 0);
            // Times are whole seconds: with local time 1000000 and a stored offset of 100 the
            // access time becomes 1000100; with no offset stored, local time is used as is.
            longRef.element = (System.currentTimeMillis() / 1000) + deviation;
            return;
        }
        long time = firmAuthorization.getTime();
        longRef.element = time;
        // The offset is saved as server minus local seconds, e.g. 1000100 − 1000000 = 100, and
        // FirmwareStatusReporter reuses it.
        PrefsHelper.INSTANCE.putValue("time_deviation_value", time - (System.currentTimeMillis() / 1000));
    }
}
