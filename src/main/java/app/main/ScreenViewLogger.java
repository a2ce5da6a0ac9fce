/*
 * Runnable that records one Firebase Analytics screen_view event naming MainActivity as both the
 * screen name and the screen class. The FirebaseAnalytics instance is supplied when the runnable
 * is built.
 */
package app.main;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.internal.Intrinsics;

public final class ScreenViewLogger implements Runnable {
    public final FirebaseAnalytics firebaseAnalytics;

    public ScreenViewLogger(FirebaseAnalytics firebaseAnalytics) {
        this.firebaseAnalytics = firebaseAnalytics;
    }

    @Override
    public final void run() {
        FirebaseAnalytics analytics = this.firebaseAnalytics;
        Intrinsics.checkNotNullParameter(analytics, "$firebaseAnalytics");
        // screen_name and screen_class are the parameter keys Firebase reads for screen_view.
        Bundle bundle = new Bundle();
        bundle.putString("screen_name", "MainActivity");
        bundle.putString("screen_class", "MainActivity");
        analytics.logEvent("screen_view", bundle);
    }
}
