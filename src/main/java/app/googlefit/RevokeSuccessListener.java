/*
 * Success callback for revoking access: the result object is ignored, a fixed message is logged,
 * and 1 is passed to the stored function.
 */
package app.googlefit;

import app.util.AppLogger;

import g.m.a.b.s.OnSuccessListener;

import n.r.b.Function1;

public final class RevokeSuccessListener implements OnSuccessListener {
    public final Function1 func;

    public RevokeSuccessListener(Function1 function1) {
        this.func = function1;
    }

    @Override
    public final void onSuccess(Object obj) {
        Function1 func = this.func;
        AppLogger.INSTANCE.log("\u53d6\u6d88\u6388\u6743\u6210\u529f");
        func.invoke(1);
    }
}
