package sdk.watch.ble.model;

/** Kilometre split of a workout (sport record B1): time, position in degrees and pace. */
public class KilometerRecord {
    public long timestamp;
    public long longitude;
    public long latitude;
    public int pace;

    @Override
    public String toString() {
        return "KilometerRecord(" + "timestamp=" + timestamp + ", longitude=" + longitude + ", latitude=" + latitude + ", pace=" + pace + ")";
    }
}
