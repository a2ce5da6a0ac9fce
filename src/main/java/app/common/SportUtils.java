package app.common;

/** Workout figures computed from a session's totals (used when a FITCLOUD workout is saved). */
public final class SportUtils {

    private SportUtils() {
    }

    /**
     * Average pace of a workout, in seconds per kilometre, from its duration in seconds and the
     * distance in km that the watch measured (as BluetoothService's avgPace is); 0 with no distance.
     */
    public static double getSpeedWithRealDistance(int seconds, double distanceKm) {
        if (distanceKm <= 0) {
            return 0;
        }
        return seconds / distanceKm;
    }
}
