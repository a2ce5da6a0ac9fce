package app.device;

import io.reactivex.functions.Action;

/**
 * The only thing this action does is read BluetoothConnectionManager.Companion.
 */
public final class TrackerInitTask implements Action {
    public static final TrackerInitTask instance = new TrackerInitTask();

    @Override
    public final void run() {
        BluetoothConnectionManager companion = BluetoothConnectionManager.getInstance3();
    }
}
