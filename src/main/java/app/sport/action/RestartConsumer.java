/*
 * RxJava consumer for the restart event on the GPS sport screen. It logs and then resumes the
 * workout through the activity's restartSport.
 */
package app.sport.action;

import com.dradanor.orunningplus.function.main.startSport.GpsSportActivity;

import app.device.BluetoothConnectionManager;
import app.util.AppLogger;
import io.reactivex.functions.Consumer;

public final class RestartConsumer implements Consumer<Object> {

    public RestartConsumer(GpsSportActivity gpsSportActivity) {
        this.activity = gpsSportActivity;
    }

    @Override
    public final void accept(Object obj) {
        AppLogger.Logger.info("restart");
        // Both branches restart locally. Only while the watch mirrors the workout is control code
        // 3 also sent over Bluetooth.
        if (!activity.castUnavailable) {
            AppLogger.Logger.warn("投屏指令不可用 iv_restart");
            activity.castUnavailable = false;
            activity.restartSport();
        } else {
            // The Bluetooth command is sent before the local restart, so the watch is told first.
            BluetoothConnectionManager.getInstance3().controlSport(3);
            activity.restartSport();
        }
    }

    public final GpsSportActivity activity;
}
