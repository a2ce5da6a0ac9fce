/*
 * Shared stateless completion listener for a Play Core task that ignores the finished task
 * entirely.
 */
package app.diagnostics;

public final class DiagnosticsEmptyCallback implements com.google.android.play.core.tasks.OnCompleteListener {

    public static final DiagnosticsEmptyCallback INSTANCE = new DiagnosticsEmptyCallback();

    @Override
    public final void onComplete(com.google.android.play.core.tasks.Task task) {
    }
}
