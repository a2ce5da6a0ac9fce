package app.googlefit;

import android.util.Log;

import g.m.a.b.s.OnCompleteListener;
import g.m.a.b.s.Task;

/**
 * Logs the outcome of a dataset update under the manager's tag. Nothing is retried or shown to the
 * user.
 */
public final class DatasetUpdateLogListener implements OnCompleteListener {
    public final GoogleFitManager manager;

    public DatasetUpdateLogListener(GoogleFitManager googleFitManager) {
        this.manager = googleFitManager;
    }

    @Override
    public final void onComplete(Task task) {
        GoogleFitManager manager = this.manager;
        if (task.n()) {
            Log.i(manager.tag, "Data update was successful.");
        } else {
            Log.e(manager.tag, "There was a problem updating the dataset.", task.i());
        }
    }
}
