// Stand-in for Google Play services' LocationCallback (com.google.android.gms.location).
package com.google.android.gms.location;

/** Receives location updates. */
public abstract class LocationCallback {
    public void onLocationResult(LocationResult result) {
    }
}
