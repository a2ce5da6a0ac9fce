/*
 * When a dial request completes, records in preferences when it finished and which adapter code it
 * was for.
 */
package app.clockdial.sync;

import app.util.AppLogger;
import app.util.PrefsHelper;
import io.reactivex.functions.Action;

public final class DialRequestCompleteAction implements Action {
    public final String code;

    public DialRequestCompleteAction(String str) {
        this.code = str;
    }

    @Override
    public final void run() {
        String code = this.code;
        AppLogger.Logger.d("\u8868\u76d8\u8bf7\u6c42\u5b8c\u6210");
        long now = System.currentTimeMillis() / 1000;
        PrefsHelper prefs = PrefsHelper.INSTANCE;
        prefs.putValue("clock_dial_fixed_time", now);
        // The code must be a decimal integer string. Anything else makes Integer.parseInt throw
        // NumberFormatException after the time is already saved.
        prefs.putValue("dial_adapter_id", Integer.parseInt(code));
    }
}
