/*
 * Stateless error consumer for a permission request stream. It logs a fixed message and drops the
 * Throwable; the shared INSTANCE is the copy meant for reuse.
 */
package app.sport.action;

import app.util.AppLogger;
import io.reactivex.functions.Consumer;

public final class PermissionFailureConsumer implements Consumer<Throwable> {
    public PermissionFailureConsumer() {
    }

    @Override
    public final void accept(Throwable th) {
        AppLogger.Logger.info("首页请求权限失败");
    }


    public static final PermissionFailureConsumer INSTANCE = new PermissionFailureConsumer();

}
