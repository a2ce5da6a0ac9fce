// Stand-in for Play Core's AppUpdateManager (com.google.android.play.core.appupdate): the app store's answer.
package com.google.android.play.core.appupdate;

import com.google.android.play.core.tasks.Task;
import com.google.android.play.core.tasks.Tasks;

/**
 * Asks the store for a newer build. The answer is "no update", unless the start command's
 * {@code -Dstart.app.update=true} (or a test setting that property) makes the store hold a newer
 * build, which may be installed either way (immediate or flexible).
 */
public final class AppUpdateManager {
    /** Play Core's UPDATE_NOT_AVAILABLE and UPDATE_AVAILABLE. */
    private static final int UPDATE_NOT_AVAILABLE = 1;
    private static final int UPDATE_AVAILABLE = 2;

    AppUpdateManager() {
    }

    public Task<AppUpdateInfo> getAppUpdateInfo() {
        boolean newer = Boolean.getBoolean("start.app.update");
        return Tasks.forResult(new AppUpdateInfo(newer ? UPDATE_AVAILABLE : UPDATE_NOT_AVAILABLE, newer, newer));
    }
}
