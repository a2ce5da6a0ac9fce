package app.device;

import io.reactivex.functions.Action;

/**
 * The only thing this action does is read BleConnectionManager.Companion.
 */
public final class TrackerInitTask implements Action {
    public static final TrackerInitTask instance = new TrackerInitTask();

    @Override
    public final void run() {
        BleConnectionManager companion = BleConnectionManager.Companion;
    }
}
