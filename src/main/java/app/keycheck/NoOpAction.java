/*
 * Completion action for the server-time request, which does nothing because ServiceTimeConsumer
 * already starts the next step.
 */
package app.keycheck;

/**
 * 获取服务器时间完成时无需处理
 */
public final class NoOpAction implements io.reactivex.functions.Action {
    public static final NoOpAction INSTANCE = new NoOpAction();

    @Override
    public final void run() {
    }
}
