/*
 * Supplies activity lifecycle callbacks that mirror each created activity onto the
 * ActivityStackManager stack and count started activities. The listener hears onStarted when the
 * count rises to one and onStopped when it falls back to zero.
 */
package app.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.constants.ActivityStackManager;

public class ActivityTracker {

    public ActivityListener listener;

    public interface ActivityListener {
        void onStarted();
        void onStopped();
    }

    public Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            ActivityStackManager.Companion.getInstance().getActivities().push(activity);

        }

        @Override
        public void onActivityStarted(Activity activity) {
            // Moving between two activities keeps the count above zero, because the next activity
            // starts before the previous one stops. No stop event fires during such a switch.
            count++;
            if (count == 1 && listener != null) {
                listener.onStarted();
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {

        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {
            count--;
            if (count == 0 && listener != null) {
                listener.onStopped();
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // Removing the activity on destroy keeps finished activities off the shared stack.
            ActivityStackManager.Companion.getInstance().getActivities().remove(activity);

        }

        // Started minus stopped activities. It is updated without locking, since lifecycle
        // callbacks arrive on the main thread.
        public int count = 0;
    };
}
