package app.device;

import app.helpers.AppHelpers;
import app.util.AppLogger;
import l.c.p0.a;
import n.r.c.Intrinsics;
import n.r.c.ObjectRef;

/**
 * Completion action that logs the config in the shared reference. The element is read when run
 * executes, not when the action is built.
 */
public final class SendConfigAction implements a {
    public final ObjectRef config;

    public SendConfigAction(ObjectRef objectRef) {
        this.config = objectRef;
    }

    @Override
    public final void run() {
        ObjectRef objectRef = this.config;
        Intrinsics.f(objectRef, "$config");
        AppLogger.Logger.log(AppHelpers.newStringBuilderWithString("和唐月经发送成功config ").append(objectRef.element).toString());
    }
}
