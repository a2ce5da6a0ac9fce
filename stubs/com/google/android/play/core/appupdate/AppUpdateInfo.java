// Stand-in for Play Core's AppUpdateInfo (com.google.android.play.core.appupdate): whether the store has a newer build.
package com.google.android.play.core.appupdate;

/** Update availability (1 none, 2 available) and the update types (0 flexible, 1 immediate) allowed. */
public final class AppUpdateInfo {
    private final int updateAvailability;
    private final boolean immediateAllowed;
    private final boolean flexibleAllowed;

    AppUpdateInfo(int updateAvailability, boolean immediateAllowed, boolean flexibleAllowed) {
        this.updateAvailability = updateAvailability;
        this.immediateAllowed = immediateAllowed;
        this.flexibleAllowed = flexibleAllowed;
    }

    public int updateAvailability() {
        return updateAvailability;
    }

    public boolean isUpdateTypeAllowed(int appUpdateType) {
        return appUpdateType == 1 ? immediateAllowed : appUpdateType == 0 && flexibleAllowed;
    }
}
