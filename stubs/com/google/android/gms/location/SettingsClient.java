// Stand-in for Google Play services' SettingsClient (com.google.android.gms.location): checks the platform's location providers.
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Whether the phone's location settings allow the requests: a high-accuracy request needs the GPS
 * provider on, others any provider. When they don't, the failure can be resolved by the system's
 * location settings screen.
 */
public final class SettingsClient {
    /** Play services' status code for "the user can fix this". */
    static final int RESOLUTION_REQUIRED = 6;
    private final Context context;

    SettingsClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean ok = true;
        for (LocationRequest r : request.getLocationRequests()) {
            ok &= r.getPriority() == LocationRequest.PRIORITY_HIGH_ACCURACY
                    ? manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                    : !manager.getProviders(true).isEmpty();
        }
        if (ok) return Tasks.forResult(new LocationSettingsResponse());
        PendingIntent fix = PendingIntent.getActivity(context, 0,
                new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), PendingIntent.FLAG_IMMUTABLE);
        return Tasks.forException(new ResolvableApiException(new Status(RESOLUTION_REQUIRED, "location is off", fix)));
    }
}
