/*
 * Success callback of a Play services task. Once the task succeeds, it starts location updates on
 * the activity's fused location client.
 */
package app.sport.action;

import android.os.Looper;

import com.google.android.gms.tasks.OnSuccessListener;
import com.dradanor.orunningplus.function.main.startSport.GpsSportActivity;

import app.util.AppLogger;

public final class LocationServiceSuccessListener implements OnSuccessListener<Object> {

    public LocationServiceSuccessListener(GpsSportActivity gpsSportActivity) {
        this.activity = gpsSportActivity;
    }

    @Override
    public final void onSuccess(Object response) {
        AppLogger.Logger.info("服务连接成功 可以初始化客户端");
        // This reads three activity fields, which must be set before the task succeeds. The main
        // looper makes location callbacks arrive on the UI thread.
        activity.fusedLocationClient
                .requestLocationUpdates(activity.locationRequest, activity.locationCallback, Looper.getMainLooper());

    }

    public final GpsSportActivity activity;
}
