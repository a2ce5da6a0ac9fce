package watchsim;

/**
 * Part of the stand-in watch (see Watch): its analog hands and their calibration. Homing (10/08,
 * 1 on, 0 off) sends the hands to 12:00, where each may stand a few steps off; a step (10/06: hand
 * 1 hour or 0 minute, direction 0 clockwise or 1 counterclockwise, size 1 small or 0 large) moves
 * one hand one small (1) or large (5) step; the time (10/02 set, 10/07 calibration done: year -
 * 2000, month, day, hour, minute, second) is what the hands then show, and 10/07 takes the hands'
 * places as 12:00 from then on and ends the homing.
 */
public final class Hands {
    /** Steps each hand stands off 12:00 while homed (clockwise positive); a watch fresh from the box is off. */
    public int hourOffset = 2;
    public int minuteOffset = -3;
    public boolean homing;
    public boolean calibrated;
    /** The time last set: year, month, day, hour, minute, second. */
    public int[] time;

    void command(int key, byte[] data) {
        switch (key) {
            case 0x06:
                if (data.length < 3) return;
                int step = (data[1] == 0 ? 1 : -1) * (data[2] == 1 ? 1 : 5);
                if (data[0] == 1) hourOffset += step;
                else minuteOffset += step;
                break;
            case 0x08:
                if (data.length >= 1) homing = data[0] == 1;
                break;
            case 0x02: case 0x07:
                if (data.length < 6) return;
                time = new int[]{2000 + (data[0] & 0xFF), data[1], data[2], data[3], data[4], data[5]};
                if (key == 0x07) {
                    calibrated = true;
                    homing = false;
                    hourOffset = 0;
                    minuteOffset = 0;
                }
                break;
            default:
        }
    }

    @Override
    public String toString() {
        return "hands{homing=" + homing + ", hour off by " + hourOffset + ", minute off by " + minuteOffset + ", calibrated=" + calibrated
                + (time == null ? "" : String.format(", time %04d-%02d-%02d %02d:%02d:%02d", time[0], time[1], time[2], time[3], time[4], time[5])) + "}";
    }
}
