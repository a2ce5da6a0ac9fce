/*
 * Failure callback for the location settings check. Only ResolvableApiException is handled: its
 * status carries a PendingIntent whose IntentSender is launched from the activity with request
 * code 1, so the outcome returns to the activity's onActivityResult. Any other exception is
 * ignored without logging.
 */
package app.sport.action;

import android.app.PendingIntent;
import android.content.IntentSender;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.OnFailureListener;
import com.dradanor.orunningplus.function.main.startSport.GpsSportActivity;

import java.util.Objects;

import app.util.AppLogger;

/**
 * 定位设置检查失败
 */
public final class LocationSettingsFailureListener implements OnFailureListener {

    public LocationSettingsFailureListener(GpsSportActivity gpsSportActivity) {
        this.activity = gpsSportActivity;
    }

    @Override
    public final void onFailure(Exception exc) {
        if (exc instanceof ResolvableApiException) {
            AppLogger.Logger.warn("Location settings are not satisfied, but this can be fixed ");
            try {
                Status status = ((ResolvableApiException) exc).getStatus();
                PendingIntent pendingIntent = status.getResolution();
                // A status without a resolution is skipped silently, so the user sees no prompt in
                // that case.
                if (pendingIntent != null) {
                    Objects.requireNonNull(pendingIntent, "null reference");
                    // Request code 1 identifies this prompt's result. No fill-in intent is given,
                    // and the flags mask, flag values and extra flags are all 0.
                    activity.startIntentSenderForResult(pendingIntent.getIntentSender(), 1, null, 0, 0, 0);
                }
            } catch (IntentSender.SendIntentException e) {
                // A failed launch is only logged, and the settings check is not retried here.
                AppLogger.Logger.warn("sendEx  " + e);
            }
        }
    }

    public final GpsSportActivity activity;
}
