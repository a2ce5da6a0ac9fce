// Stand-in for Play Core's AppUpdateManagerFactory (com.google.android.play.core.appupdate).
package com.google.android.play.core.appupdate;

import android.content.Context;

/** Hands out the update manager. */
public final class AppUpdateManagerFactory {
    private AppUpdateManagerFactory() {
    }

    public static AppUpdateManager create(Context context) {
        return new AppUpdateManager();
    }
}
