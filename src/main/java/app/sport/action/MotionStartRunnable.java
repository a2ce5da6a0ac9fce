/*
 * Stateless TimerHelper callback, shared through INSTANCE, whose run sends controlSport(2) to the
 * BluetoothConnectionManager returned by getInstance3, looking the manager up again on every run.
 */
package app.sport.action;

import com.dradanor.orunningplus.function.main.startSport.GpsSportActivity;

import app.device.BluetoothConnectionManager;
import app.util.TimerHelper;

public final class MotionStartRunnable implements TimerHelper.Callback {
    public static final MotionStartRunnable INSTANCE = new MotionStartRunnable();

    @Override // app.util.TimerHelper.Callback
    public final void run() {
        int tag = GpsSportActivity.TAG;
        BluetoothConnectionManager instance = BluetoothConnectionManager.getInstance3();
        BluetoothConnectionManager.getInstance3().controlSport(2);
    }
}
