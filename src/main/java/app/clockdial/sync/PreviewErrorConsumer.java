/*
 * Shared error handler for a failed preview request, which logs a fixed message and ignores the
 * throwable itself.
 */
package app.clockdial.sync;

import app.util.AppLogger;
import io.reactivex.functions.Consumer;

public final class PreviewErrorConsumer implements Consumer {
    public static final PreviewErrorConsumer INSTANCE = new PreviewErrorConsumer();

    @Override
    public final void accept(Object obj) {
        AppLogger.Logger.e("\u8bf7\u6c42\u8868\u76d8\u9884\u89c8\u56fe\u5931\u8d25\uff01\uff01\uff01");
    }
}
