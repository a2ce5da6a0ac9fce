package app.util;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * Rejected tasks are dropped with no exception, log or retry.
 */
public final class DiscardRejectedHandler implements RejectedExecutionHandler {
    public static final DiscardRejectedHandler INSTANCE = new DiscardRejectedHandler();
    @Override
    public final void rejectedExecution(Runnable runnable, ThreadPoolExecutor e) {
    }
}
