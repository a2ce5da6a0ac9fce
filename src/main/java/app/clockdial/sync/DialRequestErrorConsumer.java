/*
 * Error handler that reports failure by invoking its callback with 0, the opposite of the 1 that
 * DialAuthorizationConsumer passes on success.
 */
package app.clockdial.sync;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

public final class DialRequestErrorConsumer implements Consumer {
    public final Function1 successCallback;

    public DialRequestErrorConsumer(Function1 function1) {
        this.successCallback = function1;
    }

    @Override
    public final void accept(Object obj) {
        Function1 successCallback = this.successCallback;
        successCallback.invoke(0);
    }
}
