/*
 * Logs the result of a dataset insert task; success goes through AppLogger with the manager's tag,
 * while failure goes to the Android error log with the task's exception.
 */
package app.googlefit;

import android.util.Log;

import app.util.AppLogger;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class DataInsertLogListener implements OnCompleteListener<Void> {
    public final GoogleFitManager manager;

    public DataInsertLogListener(GoogleFitManager googleFitManager) {
        this.manager = googleFitManager;
    }

    @Override
    public final void onComplete(Task<Void> task) {
        GoogleFitManager manager = this.manager;
        if (task.isSuccessful()) {
            // Unlike the failure branch, success is routed through the app's own logger rather
            // than Log.i.
            AppLogger.Logger.logWithTag(manager.tag, "Data insert was successful!");
        } else {
            Log.e(manager.tag, "There was a problem inserting the dataset.", task.getException());
        }
    }
}
