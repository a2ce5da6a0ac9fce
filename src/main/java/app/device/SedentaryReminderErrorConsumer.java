/*
 * Error consumer for sending the sedentary reminder: it casts the value to Throwable and logs it
 * after a fixed failure prefix.
 */
package app.device;

import app.helpers.AppHelpers;
import app.util.AppLogger;
import io.reactivex.functions.Consumer;

public final class SedentaryReminderErrorConsumer implements Consumer {
    
    public static final SedentaryReminderErrorConsumer INSTANCE = new SedentaryReminderErrorConsumer();
    
    @Override
    public final void accept(Object t) {
        // A non-Throwable argument throws ClassCastException here.
        Throwable errorThrowable = (Throwable) t;
        // 久坐提醒发送失败  
        AppHelpers.concatThrowableAndCallback(" 久坐提醒发送失败  \n  ", errorThrowable, AppLogger.Logger);
    }
}
