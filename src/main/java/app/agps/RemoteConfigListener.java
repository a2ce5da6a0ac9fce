/*
 * Runs after a Remote Config fetch-and-activate finishes. It logs the outcome, then suppresses or
 * allows Firebase In-App Messaging based on the fiam_status config value and a stored user
 * preference. The suppression step runs whether or not the fetch succeeded.
 */
package app.agps;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.dradanor.orunningplus.OSportApplciation;

import app.helpers.AppHelpers;
import app.util.AppLogger;
import app.util.PrefsHelper;

import kotlin.jvm.internal.Intrinsics;

public final class RemoteConfigListener implements OnCompleteListener {
    public static final RemoteConfigListener INSTANCE = new RemoteConfigListener();

    @Override
    public final void onComplete(Task task) {
        Intrinsics.checkNotNullParameter(task, "task");
        if (task.isSuccessful()) {
            AppLogger.Logger.log("fetchAndActivate  success");
        } else {
            AppLogger.Logger.log("fetchAndActivate  fail");
        }
        String status = AppHelpers.getConfigString(OSportApplciation.Companion, "fiam_status", "firebaseRemoteConfig.getString(key)");
        // An empty status counts as 1
        int i = (status.length() > 0 ? Integer.parseInt(status) : 1) == 1 ? 1 : 0;
        boolean openInAppMessage = PrefsHelper.INSTANCE.getBoolean("is_open_in_app_message", true);
        // Messages show only when the status is 1 or empty and the preference is true, its
        // default; e.g. status "0" suppresses them whatever the preference, and a non-numeric
        // status makes parseInt throw.
        com.google.firebase.inappmessaging.FirebaseInAppMessaging.getInstance().setMessagesSuppressed(i == 0 || !openInAppMessage);
    }
}
