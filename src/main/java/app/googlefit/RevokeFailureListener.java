/*
 * Failure callback for revoking access: it ignores the exception, logs a fixed message and passes
 * 0 to the stored function, where RevokeSuccessListener passes 1.
 */
package app.googlefit;

import app.util.AppLogger;

import com.google.android.gms.tasks.OnFailureListener;

import kotlin.jvm.functions.Function1;

public final class RevokeFailureListener implements OnFailureListener {
    public final Function1 func;

    public RevokeFailureListener(Function1 function1) {
        this.func = function1;
    }

    @Override
    public final void onFailure(Exception exc) {
        Function1 func = this.func;
        AppLogger.Logger.log("\u53d6\u6d88\u6388\u6743\u5931\u8d25");
        func.invoke(0);
    }
}
