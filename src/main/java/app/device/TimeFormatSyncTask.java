/*
 * RxJava completion action that logs which unit and hour-format flags were synced to the device;
 * it does nothing else.
 */
package app.device;

import io.reactivex.functions.Action;

import app.util.AppLogger;

public final class TimeFormatSyncTask implements Action {
    public final boolean isLb;
    /**
     * True means the 24-hour clock; the value is only echoed in the log.
     */
    public final boolean is24Hour;

    public TimeFormatSyncTask(boolean isLb, boolean is24Hour) {
        this.isLb = isLb;
        this.is24Hour = is24Hour;
    }

    @Override // io.reactivex.functions.Action
    public final void run() {
        boolean lb = this.isLb;
        boolean hour24 = this.is24Hour;
        AppLogger.Logger appLogger = AppLogger.Logger;
        appLogger.info("格式同步 isLB " + lb + "  is24Hour " + hour24);
    }
}
