package sdk.watch.ble.model;

/** Swim lap of a workout (sport record B4). */
public class SwimRecord {
    public long timestamp;
    public int times;
    public int ranges;
    public int calorie;
    public int bo;

    @Override
    public String toString() {
        return "SwimRecord(" + "timestamp=" + timestamp + ", times=" + times + ", ranges=" + ranges + ", calorie=" + calorie + ", bo=" + bo + ")";
    }
}
