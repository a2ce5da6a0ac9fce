/*
 * Shared RxJava Action whose run reads the AGPS screen's static id and logs a fixed message saying
 * the AGPS file download timed out.
 */
package app.agps2;

import com.dradanor.orunningplus.function.agps.AGPSActivity;

import app.util.AppLogger;

import io.reactivex.functions.Action;

public final class AgpsTimeoutAction implements Action {
    public final static AgpsTimeoutAction INSTANCE = new AgpsTimeoutAction();

    @Override
    public final void run() {
        int i = AGPSActivity.classId;
        AppLogger.Logger.log("--- 下载AGPS文件超时 --- ");
    }
}
