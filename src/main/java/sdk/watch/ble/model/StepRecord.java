package sdk.watch.ble.model;

/** Step sample of a workout (sport record B2). */
public class StepRecord {
    public long timestamp;
    public int type;
    public int step;
    public int stepTotal;

    @Override
    public String toString() {
        return "StepRecord(" + "timestamp=" + timestamp + ", type=" + type + ", step=" + step + ", stepTotal=" + stepTotal + ")";
    }
}
