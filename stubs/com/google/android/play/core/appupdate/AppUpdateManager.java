// Stand-in for Play Core's AppUpdateManager (com.google.android.play.core.appupdate): there is no app store here.
package com.google.android.play.core.appupdate;

import com.google.android.play.core.tasks.Task;
import com.google.android.play.core.tasks.Tasks;

/** Asks the store for a newer build. With no store on this device the answer is always "no update". */
public final class AppUpdateManager {
    /** Play Core's UPDATE_NOT_AVAILABLE. */
    private static final int UPDATE_NOT_AVAILABLE = 1;

    AppUpdateManager() {
    }

    public Task<AppUpdateInfo> getAppUpdateInfo() {
        return Tasks.forResult(new AppUpdateInfo(UPDATE_NOT_AVAILABLE, false, false));
    }
}
