/*
 * Completion callback for a Firebase Cloud Messaging token request that only logs: a failure is
 * logged with the task's exception, a success with the token.
 */
package app.agps;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.util.AppLogger;

import kotlin.jvm.internal.Intrinsics;

public final class FcmTokenListener implements OnCompleteListener {
    public static final FcmTokenListener INSTANCE = new FcmTokenListener();

    @Override
    public final void onComplete(Task task) {
        Intrinsics.checkNotNullParameter(task, "task");
        // Returning early keeps getResult from being read on a failed task.
        if (!task.isSuccessful()) {
            AppLogger.Logger.println(5, AppLogger.TAG, "Fetching FCM registration token failed " + task.getException());
            return;
        }
        String token = (String) task.getResult();
        AppLogger.Logger.log("FirebaseMessaging token：" + token);
    }
}
