/*
 * Subscribe-time consumer for the paired-device connection that receives the Disposable and logs
 * the name of the thread on which the subscription happens.
 */
package app.device;

import app.helpers.AppHelpers;
import app.util.AppLogger;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class ConnectPairedLogger implements Consumer {
    public static final ConnectPairedLogger INSTANCE = new ConnectPairedLogger();

    @Override
    public final void accept(Object obj) {
        Disposable disposable = (Disposable) obj;
        AppLogger.Logger appLogger = AppLogger.Logger;
        StringBuilder sb = AppHelpers.newBuilderWithString("connectPairedDevice: doOnSubscribe scanDisposable thread : ");
        // The thread name shows which scheduler ran the subscribe step.
        sb.append(Thread.currentThread().getName());
        appLogger.log(sb.toString());
    }
}
