package sdk.watch.ble.model;

/** Time, date and week display of the dial (16/02 type 0) and their position. */
public class DisplayConfig {
    public int position;
    public boolean showTime;
    public boolean showDate;
    public boolean showWeek;

    @Override
    public String toString() {
        return "DisplayConfig(" + "position=" + position + ", showTime=" + showTime + ", showDate=" + showDate + ", showWeek=" + showWeek + ")";
    }
}
