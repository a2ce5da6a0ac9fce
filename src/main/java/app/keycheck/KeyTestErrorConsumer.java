/*
 * Error handler for the key check request: it only logs a fixed failure message and ignores the
 * throwable, so no toast is shown and no stored value changes.
 */
package app.keycheck;

import app.util.AppLogger;

/**
 * 如果失败: key测试失败
 */
public final class KeyTestErrorConsumer implements io.reactivex.functions.Consumer {
    public static final KeyTestErrorConsumer INSTANCE = new KeyTestErrorConsumer();

    @Override
    public final void accept(Object value) {
        Throwable throwable = (Throwable) value;
        //如果失败: key测试失败
        AppLogger.Logger.info("key 测试失败");
    }
}
