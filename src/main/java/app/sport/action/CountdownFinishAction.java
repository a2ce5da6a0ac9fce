/*
 * Stateless RxJava Action, shared through the INSTANCE singleton, whose run only writes a debug
 * log line and changes no activity or view state.
 */
package app.sport.action;

import com.dradanor.orunningplus.function.main.startSport.GpsSportActivity;

import app.util.AppLogger;

import io.reactivex.functions.Action;

public final class CountdownFinishAction implements Action {
    public static final CountdownFinishAction INSTANCE = new CountdownFinishAction();

    @Override // l.c.p0.Action
    public final void run() {
        int tag = GpsSportActivity.TAG;
        AppLogger.Logger.debug("计时完成");
    }
}
