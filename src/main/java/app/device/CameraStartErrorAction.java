/*
 * RxJava error consumer that logs a fixed message saying the camera failed to open. The
 * throwable's type and message are not logged.
 */
package app.device;

import io.reactivex.functions.Consumer;

import app.util.AppLogger;

public final class CameraStartErrorAction implements Consumer<Throwable> {
    public static final CameraStartErrorAction INSTANCE = new CameraStartErrorAction();

    @Override // io.reactivex.functions.Consumer
    public final void accept(Throwable throwable) {
        Throwable error = throwable;
        HealthDataService healthDataService = HealthDataService.INSTANCE;
        AppLogger.Logger.info("相机开启失败");
    }
}
