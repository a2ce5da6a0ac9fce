package watchsim;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The stand-in watch's alarms, reminders, gestures and notification switches (a part of
 * {@link Watch}): the commands that set them write the watch's settings block, which it reports
 * on 02/2E, and the state that block has no room for. Two-byte intervals arrive low byte first,
 * as the app sends the drink reminder, and the block keeps them high byte first, as the app reads it.
 */
public final class Reminders {
    private final byte[] settings;
    /** Timed temperature (12/06): on, start hour and minute, end hour and minute, interval. */
    public final byte[] temperature = new byte[6];
    /** Whether the watch has per-app notification switches: it then answers 02/2E with 02/3F and its mask. */
    public boolean notificationSwitches = true;
    /** Apps whose notifications the watch shows, one bit per app type of 06/60 (02/29, 8 bytes low first). */
    public long notificationMask = 0xFFFFFF;
    /** Notifications the watch showed (06/60), as "type text"; those of a switched-off app are dropped. */
    public final List<String> shown = Collections.synchronizedList(new ArrayList<>());

    /**
     * Timed heart rate (settings 47-52) on and temperature off, all day (00:00-23:59), every 30
     * minutes (the heart rate as the app sets it on connect); drink water (57-64) off, 08:00-22:00
     * on weekdays (0x4F in the app's bit order: Monday bit 6, Tuesday..Sunday bits 0-5), every 60 minutes.
     */
    Reminders(byte[] settings) {
        this.settings = settings;
        byte[] allDay = {0, 0, 0, 23, 59, 30};
        System.arraycopy(allDay, 0, temperature, 0, 6);
        allDay[0] = 1;
        System.arraycopy(allDay, 0, settings, 47, 6);
        byte[] drink = {0, 8, 0, 22, 0, 0x4F, 0, 60};
        System.arraycopy(drink, 0, settings, 57, 8);
    }

    /** Keeps what a command that sets them carries; other commands leave them alone. */
    void receive(int command, byte[] data) {
        switch (command) {
            case 0x0220: // alarms: 5 x (hour, minute, repeat bits, type, on)
                copy(data, 0, 0, 25);
                break;
            case 0x0225: // sedentary: on, start hour, end hour, repeat bits, interval, step threshold
                copy(data, 0, 25, 4);
                swap(data, 4, 29);
                swap(data, 6, 31);
                break;
            case 0x0664: // do-not-disturb: on, start hour and minute, end hour and minute
                copy(data, 0, 42, 5);
                break;
            case 0x0992: // timed heart rate: on, start, end, interval
                copy(data, 0, 47, 6);
                break;
            case 0x0228: // drink water: on, start, end, repeat bits, interval
                copy(data, 0, 57, 6);
                swap(data, 6, 63);
                break;
            case 0x044A: // hand, raise to wake, wrist
                copy(data, 0, 71, 3);
                break;
            case 0x1206:
                System.arraycopy(data, 0, temperature, 0, Math.min(data.length, 6));
                break;
            case 0x0229:
                notificationMask = 0;
                for (int i = Math.min(data.length, 8) - 1; i >= 0; i--) notificationMask = notificationMask << 8 | data[i] & 0xFF;
                break;
            case 0x0660:
                if (data.length > 0 && (notificationMask >> (data[0] & 0x3F) & 1) != 0) {
                    shown.add((data[0] & 0xFF) + " " + new String(data, 1, data.length - 1, java.nio.charset.StandardCharsets.UTF_8));
                }
                break;
            default:
        }
    }

    /** The settings block as 02/3F reports it: the 8-byte mask (high first) in place of the 2-byte bar colour. */
    byte[] settingsWithMask() {
        byte[] out = new byte[80];
        System.arraycopy(settings, 0, out, 0, 65);
        for (int i = 0; i < 8; i++) out[65 + i] = (byte) (notificationMask >> (56 - 8 * i));
        System.arraycopy(settings, 67, out, 73, 7);
        return out;
    }

    private void copy(byte[] data, int from, int to, int length) {
        System.arraycopy(data, from, settings, to, Math.max(0, Math.min(length, data.length - from)));
    }

    /** A two-byte value received low byte first, kept high byte first. */
    private void swap(byte[] data, int from, int to) {
        if (data.length < from + 2) return;
        settings[to] = data[from + 1];
        settings[to + 1] = data[from];
    }
}
