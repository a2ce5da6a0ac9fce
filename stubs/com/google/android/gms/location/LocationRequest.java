// Stand-in for Google Play services' LocationRequest (com.google.android.gms.location): how often updates are wanted.
package com.google.android.gms.location;

/** The wanted update interval and accuracy. */
public final class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 100;
    public static final int PRIORITY_BALANCED_POWER_ACCURACY = 102;

    private long intervalMillis = 60 * 60 * 1000L;
    private long fastestIntervalMillis = 10 * 60 * 1000L;
    private int priority = PRIORITY_BALANCED_POWER_ACCURACY;

    public static LocationRequest create() {
        return new LocationRequest();
    }

    public LocationRequest setInterval(long millis) {
        // Play services also rejects a negative value and, unless the fastest interval was set,
        // moves it to a sixth of this one; this stub does neither.
        intervalMillis = millis;
        return this;
    }

    public LocationRequest setFastestInterval(long millis) {
        fastestIntervalMillis = millis;
        return this;
    }

    public LocationRequest setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    public long getInterval() {
        return intervalMillis;
    }

    public long getFastestInterval() {
        return fastestIntervalMillis;
    }

    public int getPriority() {
        return priority;
    }
}
