/*
 * Logs the result of a dataset insert task under the manager's tag: an info line on success, and
 * otherwise an error line with the task's exception.
 */
package app.googlefit;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class DataInsertListener implements OnCompleteListener<Void> {
    /**
     * Only its tag is read, so this callback's logs share the manager's log tag.
     */
    public final GoogleFitManager manager;

    public DataInsertListener(GoogleFitManager googleFitManager) {
        this.manager = googleFitManager;
    }

    @Override
    public final void onComplete(Task<Void> task) {
        GoogleFitManager manager = this.manager;
        if (task.isSuccessful()) {
            Log.i(manager.tag, "Data insert was successful!");
        } else {
            Log.e(manager.tag, "There was a problem inserting the dataset.", task.getException());
        }
    }
}
