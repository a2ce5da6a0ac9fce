/*
 * Shared stateless failure listener for a Play Core task. It passes a checkApp label, the
 * exception and the app logger to AppHelpers.concatExceptionAndCallback, and changes no UI.
 */
package app.diagnostics;

import com.dradanor.orunningplus.function.diagnostics.DiagnosticsActivity;

import app.helpers.AppHelpers;
import app.util.AppLogger;

public final class DiagnosticsFailureListener implements com.google.android.play.core.tasks.OnFailureListener {

    public static final DiagnosticsFailureListener INSTANCE = new DiagnosticsFailureListener();

    @Override
    public final void onFailure(Exception it) {

        int i = DiagnosticsActivity.companion;
        AppHelpers.concatExceptionAndCallback("checkApp addOnFailureListener ", it, AppLogger.Logger);
    }
}
