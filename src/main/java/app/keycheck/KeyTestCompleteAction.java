/*
 * Completion action for the key check request: when the check observable completes, it only logs
 * that the key test finished.
 */
package app.keycheck;

import app.util.AppLogger;

/**
 * key测试完成
 */
public final class KeyTestCompleteAction implements io.reactivex.functions.Action {
    public static final KeyTestCompleteAction INSTANCE = new KeyTestCompleteAction();

    @Override
    public final void run() {
        AppLogger.Logger.info("key 测试完成");
    }
}
