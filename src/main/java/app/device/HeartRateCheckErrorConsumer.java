/*
 * Error consumer for the heart-rate auto-detection send: it casts the value to Throwable and logs
 * it after a fixed failure prefix.
 */
package app.device;

import app.helpers.AppHelpers;
import app.util.AppLogger;
import io.reactivex.functions.Consumer;

public final class HeartRateCheckErrorConsumer implements Consumer {
    
    public static final HeartRateCheckErrorConsumer INSTANCE = new HeartRateCheckErrorConsumer();
    
    @Override
    public final void accept(Object t) {
        // A non-Throwable argument throws ClassCastException here.
        Throwable errorThrowable = (Throwable) t;
        // 心率自动检测发送失败  
        AppHelpers.concatThrowableAndCallback(" 心率自动检测发送失败  \n  ", errorThrowable, AppLogger.Logger);
    }
}
