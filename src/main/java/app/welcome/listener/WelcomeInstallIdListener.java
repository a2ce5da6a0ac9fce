/*
 * Completion callback for an asynchronous Task that returns the installation ID as a String, with
 * one shared instance created in the static initializer. A successful task has its ID logged,
 * copied into the application's shared server-parameter object via setFiId, and the updated object
 * logged. A failed task produces only a warning, so the parameter object keeps its earlier ID.
 */
package app.welcome.listener;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.dradanor.orunningplus.OSportApplciation;
import app.helpers.AppHelpers;
import app.util.AppLogger;

public final class WelcomeInstallIdListener implements OnCompleteListener<String> {

    public static final WelcomeInstallIdListener INSTANCE;

    @Override
    public final void onComplete(Task<String> task) {
        if (task.isSuccessful()) {
            AppHelpers.appendStringAndLog(AppHelpers.newBuilderWithString("Installation ID: "), (String) task.getResult(), AppLogger.Logger);
            OSportApplciation.commonServerParameter.setFiId((String) task.getResult());
            AppLogger.Logger.d("serverParameter => " + OSportApplciation.commonServerParameter);
        } else {
            AppLogger.Logger.w("Installations", "Unable to get Installation ID");
        }
    }

    static {
        WelcomeInstallIdListener listener = new WelcomeInstallIdListener();
        INSTANCE = listener;
    }
}
