package sdk.watch.ble.model;

/** Dials on the watch (16/02 type 0x81): custom and preset counts, the selected dial and the ids. */
public class DialCount {
    public int customCount;
    public int presetCount;
    public int index;
    public long selectedId;
    public long[] customIds = new long[0];
    public long[] presetIds = new long[0];

    @Override
    public String toString() {
        return "DialCount(" + "customCount=" + customCount + ", presetCount=" + presetCount + ", index=" + index + ", selectedId=" + selectedId + ", customIds=" + java.util.Arrays.toString(customIds) + ", presetIds=" + java.util.Arrays.toString(presetIds) + ")";
    }
}
