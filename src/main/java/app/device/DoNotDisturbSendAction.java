/*
 * Logs the two integers fixed at construction, joined by a plus sign after a fixed prefix; for 22
 * and 7 the message ends with 22+7.
 */
package app.device;

import app.util.AppLogger;
import io.reactivex.functions.Action;

public final class DoNotDisturbSendAction implements Action {
    public final int firstValue;
    public final int secondValue;

    public DoNotDisturbSendAction(int firstValue, int i) {
        this.firstValue = firstValue;
        this.secondValue = i;
    }

    @Override
    public final void run() {
        int first = this.firstValue;
        int i = this.secondValue;
        AppLogger.Logger.log("勿扰发送 " + first + "+" + i);
    }
}
