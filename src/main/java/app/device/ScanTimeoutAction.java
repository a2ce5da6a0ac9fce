/*
 * Runs when a scan period completes: it logs the shared searched flag and, if the flag is still
 * false, posts the string event scan_overstep_time on the default EventBus.
 */
package app.device;

import app.helpers.AppHelpers;
import app.util.AppLogger;
import io.reactivex.functions.Action;
import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Intrinsics;
import org.greenrobot.eventbus.EventBus;

public final class ScanTimeoutAction implements Action {
    public final BooleanRef searched;

    public ScanTimeoutAction(BooleanRef booleanRef) {
        this.searched = booleanRef;
    }

    @Override
    public final void run() {
        BooleanRef booleanRef = this.searched;
        Intrinsics.checkNotNullParameter(booleanRef, "$searched");
        AppLogger.Logger appLogger = AppLogger.Logger;
        AppHelpers.appendBooleanAndLog(AppHelpers.newBuilderWithString("connectPairedDevice: 搜索完毕searched = "), booleanRef.element, appLogger);
        // The flag is read at run time, so a true set earlier through the same BooleanRef
        // suppresses the event.
        if (!booleanRef.element) {
            AppHelpers.postStringEvent("scan_overstep_time", EventBus.getDefault());
        }
    }
}
