package sdk.watch.ble.model;

/** Heart-rate sample of a workout (sport record B3). */
public class HeartRateRecord {
    public long timestamp;
    public int type;
    public int heartRate;

    @Override
    public String toString() {
        return "HeartRateRecord(" + "timestamp=" + timestamp + ", type=" + type + ", heartRate=" + heartRate + ")";
    }
}
