// Stand-in for the FITCLOUD watch SDK's entry point (com.garmetor.wristband2, not on Maven Central).
package com.garmetor.wristband2;

import android.content.Context;

/** Hands out the one band manager and the application context the SDK works in. */
public final class WristbandApplication {
    private static WristbandManager manager;

    private WristbandApplication() {
    }

    public static synchronized WristbandManager getWristbandManager() {
        if (manager == null) manager = new WristbandManager();
        return manager;
    }

    /** The running application, as the framework reports it. */
    public static Context getContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no application context", e);
        }
    }
}
