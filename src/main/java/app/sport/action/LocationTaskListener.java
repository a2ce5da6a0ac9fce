/*
 * Completion callback of a task that yields a Location. On success, it stores the raw Location in
 * the activity and converts its coordinates through CoordinateTransform into a map LatLng. If the
 * transform returns null, the raw latitude and longitude are used instead. The activity's views
 * are refreshed after every completion, whether it succeeded or failed.
 */
package app.sport.action;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.dradanor.orunningplus.function.main.startSport.GpsSportActivity;

import app.helpers.AppHelpers;
import app.util.AppLogger;
import app.util.CoordinateTransform;
import app.util.LatLng2;

/**
 * 定位任务回调
 */
public final class LocationTaskListener implements OnCompleteListener<Location> {

    public LocationTaskListener(GpsSportActivity gpsSportActivity) {
        this.activity = gpsSportActivity;
    }


    @Override
    public final void onComplete(Task<Location> task) {
        if (task.isSuccessful()) {
            AppLogger.Logger.info(AppHelpers.newBuilderWithString("task.result   ").append(task.getResult()).toString());
            // A successful task can still carry a null result. In that case lastLocation becomes
            // null, while lastLatLng keeps its previous value.
            activity.lastLocation = task.getResult();
            Location location = activity.lastLocation;
            if (location != null) {
                LatLng2 latLng = CoordinateTransform.INSTANCE.transform(location.getLatitude(), location.getLongitude());
                if (latLng == null) {
                    activity.lastLatLng = new LatLng(location.getLatitude(), location.getLongitude());
                } else {
                    activity.lastLatLng = new LatLng(latLng.getLatitude(), latLng.getLongitude());
                }
            }
        }
        // This call sits outside the success check, so views refresh even after a failed task,
        // using whatever location state remains.
        activity.refreshViews();
    }

    public final GpsSportActivity activity;
}
