package app.device;

import app.helpers.AppHelpers;
import app.util.AppLogger;
import l.c.p0.a;
import n.r.c.BooleanRef;
import n.r.c.Intrinsics;
import r.a.a.c_2;

/**
 * Runs when the scan ends. It posts "scan_overstep_time" only when no device was found.
 */
public final class ScanTimeoutAction implements a {
    public final BooleanRef searched;

    public ScanTimeoutAction(BooleanRef booleanRef) {
        this.searched = booleanRef;
    }

    @Override
    public final void run() {
        BooleanRef booleanRef = this.searched;
        Intrinsics.f(booleanRef, "$searched");
        AppLogger.Logger appLogger = AppLogger.Logger;
        AppHelpers.appendBooleanAndCallback(AppHelpers.newStringBuilderWithString("connectPairedDevice: 搜索完毕searched = "), booleanRef.element, appLogger);
        // searched is read when run executes, so a match set during the scan suppresses the event.
        if (!booleanRef.element) {
            AppHelpers.postStringEvent("scan_overstep_time", c_2.b());
        }
    }
}
