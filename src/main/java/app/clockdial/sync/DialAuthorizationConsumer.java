/*
 * Turns a FirmAuthorization reply into the presenter's accessTimeLimit, in epoch seconds. It also
 * keeps the gap between the server and phone clocks in preferences under "time_deviation_value". A
 * real server time is stored and its offset saved, while a zero time reuses the saved offset.
 * Either way successCallback then gets 1.
 */
package app.clockdial.sync;

import com.dradanor.orunningplus.bean.FirmAuthorization;

import app.helpers.AppHelpers;
import app.util.AppLogger;
import app.util.PrefsHelper;
import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

public final class DialAuthorizationConsumer implements Consumer {
    public final DialSelectPresenterImpl owner;
    public final Function1 successCallback;

    public DialAuthorizationConsumer(DialSelectPresenterImpl dialSelectPresenterImpl, Function1 function1) {
        this.owner = dialSelectPresenterImpl;
        this.successCallback = function1;
    }

    @Override
    public final void accept(Object obj) {
        DialSelectPresenterImpl owner = this.owner;
        Function1 successCallback = this.successCallback;
        FirmAuthorization authorization = (FirmAuthorization) obj;
        // A time of 0 falls back to local seconds plus the last saved offset. If no offset was
        // ever saved, local seconds are used as they are.
        if (authorization.getTime() == 0) {
            AppLogger.Logger.e("getServiceTime: \u670d\u52a1\u5668\u8fd4\u56de\u65f6\u95f4\u4e3a0  " + authorization + " ");
            long deviation = PrefsHelper.INSTANCE.getLong("time_deviation_value", 0L);
            owner.accessTimeLimit = System.currentTimeMillis() / 1000 + deviation;
        } else {
            // The chained assignment stores the server seconds on the owner and also keeps them
            // for the offset. Example: a server time of 1000 at local 990 saves a deviation of 10,
            // and a later zero reply at local 2000 then yields 2010.
            long serverTime = owner.accessTimeLimit = authorization.getTime();
            long currentTimeMillis = System.currentTimeMillis();
            long millisPerSecond = 1000;
            long deviation = serverTime - currentTimeMillis / millisPerSecond;
            AppLogger.Logger logger = AppLogger.Logger;
            logger.d(AppHelpers.newBuilderWithString("getTime \u65f6\u95f4\u5deetime\uff1a").append(owner.accessTimeLimit).toString());
            logger.d("getTime \u65f6\u95f4\u5deetime\uff1a" + System.currentTimeMillis() / millisPerSecond);
            logger.d("getTime \u65f6\u95f4\u5deetime\uff1a" + deviation);
            // Overwrites any earlier offset, so only the latest nonzero reply counts.
            PrefsHelper.INSTANCE.putValue("time_deviation_value", deviation);
        }
        AppLogger.Logger.d(AppHelpers.newBuilderWithString("getTime AccessTimeLimit\uff1a").append(owner.accessTimeLimit).toString());
        // Runs after accessTimeLimit is set on both branches, so the callback can rely on it.
        successCallback.invoke(1);
    }
}
