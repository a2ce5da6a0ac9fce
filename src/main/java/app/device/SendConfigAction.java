/*
 * Completion action that logs the value held in a shared ObjectRef. The element is read when run
 * executes, so the log shows any value set after construction.
 */
package app.device;

import app.helpers.AppHelpers;
import app.util.AppLogger;
import io.reactivex.functions.Action;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class SendConfigAction implements Action {
    public final ObjectRef config;

    public SendConfigAction(ObjectRef objectRef) {
        this.config = objectRef;
    }

    @Override
    public final void run() {
        ObjectRef objectRef = this.config;
        Intrinsics.checkNotNullParameter(objectRef, "$config");
        AppLogger.Logger.log(AppHelpers.newBuilderWithString("和唐月经发送成功config ").append(objectRef.element).toString());
    }
}
