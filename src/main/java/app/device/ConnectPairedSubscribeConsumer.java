/*
 * RxJava subscribe hook that logs the name of the thread subscribing during a paired-device
 * connection, for tracing which scheduler the scan runs on.
 */
package app.device;

import app.helpers.AppHelpers;
import app.util.AppLogger;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class ConnectPairedSubscribeConsumer implements Consumer {
    
    public static final ConnectPairedSubscribeConsumer INSTANCE = new ConnectPairedSubscribeConsumer();
    
    @Override
    public final void accept(Object t) {
        // The cast throws ClassCastException if the value passed in is not a Disposable.
        Disposable connectSubscription = (Disposable) t;
        // connectPairedDevice: doOnSubscribe scanDisposable thread : XXX
        AppLogger.Logger.debug(AppHelpers.newBuilderWithString("connectPairedDevice: doOnSubscribe scanDisposable thread : ").append(Thread.currentThread().getName()).toString());
        
    }
}
