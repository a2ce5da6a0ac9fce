/*
 * Action that logs the stored language code; the byte widens with its sign to int, so a code of
 * 0x80 logs as -128.
 */
package app.device;

import app.helpers.AppHelpers;
import app.util.AppLogger;
import io.reactivex.functions.Action;

public final class SyncLanguageAction implements Action {
    public final byte languageCode;

    public SyncLanguageAction(byte languageCode) {
        this.languageCode = languageCode;
    }

    @Override
    public final void run() {
        AppHelpers.concatIntAndCallback("同步语言代码  ", (int) this.languageCode, AppLogger.Logger);
    }
}
