/*
 * Shared stateless timeout action. It logs the timeout and posts a sport_push_end string event on
 * the default EventBus, so that event's subscribers are notified when the wait expires.
 */
package app.ixdavio;

import com.dradanor.orunningplus.function.ixdaVio.IxdaVioActivity;

import app.util.AppLogger;
import app.helpers.AppHelpers;
import io.reactivex.functions.Action;
import org.greenrobot.eventbus.EventBus;

public final class IxdaVioTimeoutRunnable implements Action {

    public static final IxdaVioTimeoutRunnable INSTANCE = new IxdaVioTimeoutRunnable();

    @Override
    public final void run() {
        int i = IxdaVioActivity.companion;
        AppLogger.Logger.log("--- 超时SPORT_PUSH_END  false");
        AppHelpers.postStringEvent("sport_push_end", EventBus.getDefault());
    }
}
