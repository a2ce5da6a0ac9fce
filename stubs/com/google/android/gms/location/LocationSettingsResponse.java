// Stand-in for Google Play services' LocationSettingsResponse (com.google.android.gms.location): a passed settings check.
package com.google.android.gms.location;

/** The location settings allow the requests checked. */
public final class LocationSettingsResponse {
}
