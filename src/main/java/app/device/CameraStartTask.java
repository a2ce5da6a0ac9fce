package app.device;

import app.util.AppLogger;
import io.reactivex.functions.Action;

/**
 * Shared stateless action, reached through instance, whose run writes one fixed log line reporting
 * that the camera was opened.
 */
public final class CameraStartTask implements Action {
    public static final CameraStartTask instance = new CameraStartTask();

    @Override
    public final void run() {
        HealthDataService service = HealthDataService.INSTANCE;
        AppLogger.Logger.info("相机开启成功");
    }
}
