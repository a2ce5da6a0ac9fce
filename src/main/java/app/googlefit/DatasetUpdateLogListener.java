/*
 * Logs the result of a dataset update task under the manager's tag; both branches log the same
 * messages at the same levels as DatasetUpdateListener.
 */
package app.googlefit;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class DatasetUpdateLogListener implements OnCompleteListener<Void> {
    public final GoogleFitManager manager;

    public DatasetUpdateLogListener(GoogleFitManager googleFitManager) {
        this.manager = googleFitManager;
    }

    @Override
    public final void onComplete(Task<Void> task) {
        GoogleFitManager manager = this.manager;
        // Success only writes an info line; neither outcome changes any state.
        if (task.isSuccessful()) {
            Log.i(manager.tag, "Data update was successful.");
        } else {
            Log.e(manager.tag, "There was a problem updating the dataset.", task.getException());
        }
    }
}
