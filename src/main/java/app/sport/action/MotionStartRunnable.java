package app.sport.action;

import com.dradanor.orunningplus.function.main.startSport.GpsSportActivity;

import app.device.BleConnectionManager;
import app.util.TimerHelper;

/**
 * Stateless timer callback shared through INSTANCE. Each run sends control value 2 to the
 * connected device.
 */
public final class MotionStartRunnable implements TimerHelper.Callback {
    public static final MotionStartRunnable INSTANCE = new MotionStartRunnable();

    @Override // app.util.TimerHelper.Callback
    public final void run() {
        int tag = GpsSportActivity.TAG;
        BleConnectionManager instance = BleConnectionManager.instance;
        BleConnectionManager.getInstance().controlSport(2);
    }
}
