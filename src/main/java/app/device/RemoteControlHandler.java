/*
 * Maps integer commands from the watch to phone actions: finding the phone, ending a call, media
 * keys, and camera open or close. Each matched command runs exactly one action and returns. A null
 * value, 0 and any code not listed do nothing.
 */
package app.device;

import android.content.Context;

import com.dradanor.orunningplus.OSportApplciation;

import io.reactivex.functions.Consumer;

import app.ble.BleCallback;
import app.constants.CameraEvents;
import app.event.MessageEvent;
import app.player.FindPhoneRinger;
import app.util.AppHelper;
import app.util.AppLogger;
import app.util.MediaKeyController;

public final class RemoteControlHandler implements Consumer<Integer> {
    /**
     * Service passed to openCamera when the watch asks for the camera.
     */
    public final HealthDataService service;

    public RemoteControlHandler(HealthDataService healthDataService) {
        this.service = healthDataService;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Integer value) {
        HealthDataService healthDataService = this.service;
        Integer command = value;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(healthDataService, "this$0");
        // Each level of the nested not-equal tests handles the code it rejects in the body that
        // follows it: 1 rings the phone, 2 ends a call, 11 toggles play or pause, 12 skips to
        // next, 13 goes to previous, 14 raises the volume and 15 lowers it.
        if (command == null || command.intValue() != 0) {
            if (command == null || command.intValue() != 1) {
                if (command == null || command.intValue() != 2) {
                    if (command == null || command.intValue() != 11) {
                        if (command == null || command.intValue() != 12) {
                            if (command == null || command.intValue() != 13) {
                                if (command == null || command.intValue() != 14) {
                                    if (command == null || command.intValue() != 15) {
                                        // Both 3 and 4 open the camera through BleCallback; they
                                        // differ only in the log text and in the order of logging.
                                        if (command != null) {
                                            if (command.intValue() == 3) {
                                                BleCallback.Companion.openCamera(healthDataService);
                                                AppLogger.Logger appLogger = AppLogger.Logger;
                                                appLogger.info("远程拍照");
                                                return;
                                            }
                                        }
                                        if (command != null) {
                                            if (command.intValue() == 4) {
                                                AppLogger.Logger appLogger = AppLogger.Logger;
                                                appLogger.info("手表拍照");
                                                BleCallback.Companion.openCamera(healthDataService);
                                                return;
                                            }
                                        }
                                        if (command != null) {
                                            // Code 5 posts END_CAMERA on the default EventBus so
                                            // the camera screen can close itself.
                                            if (command.intValue() == 5) {
                                                AppLogger.Logger appLogger = AppLogger.Logger;
                                                appLogger.info("手表退出拍照");
                                                org.greenrobot.eventbus.EventBus.getDefault().post(new MessageEvent(CameraEvents.Companion, "END_CAMERA"));
                                                return;
                                            }
                                            return;
                                        }
                                        return;
                                    }
                                    // Reached only for code 15.
                                    MediaKeyController.Companion companion = MediaKeyController.Companion;
                                    MediaKeyController controller = companion.getInstance();
                                    controller.volumeDown();
                                    return;
                                }
                                // Reached only for code 14.
                                MediaKeyController.Companion companion = MediaKeyController.Companion;
                                MediaKeyController controller = companion.getInstance();
                                controller.volumeUp();
                                return;
                            }
                            // Reached only for code 13.
                            MediaKeyController.Companion companion = MediaKeyController.Companion;
                            MediaKeyController controller = companion.getInstance();
                            controller.skipToPrevious();
                            return;
                        }
                        // Reached only for code 12.
                        MediaKeyController.Companion companion = MediaKeyController.Companion;
                        MediaKeyController controller = companion.getInstance();
                        controller.skipToNext();
                        return;
                    }
                    // Reached only for code 11.
                    MediaKeyController.Companion companion = MediaKeyController.Companion;
                    MediaKeyController controller = companion.getInstance();
                    controller.togglePlayPause();
                    return;
                }
                // Reached only for code 2.
                AppLogger.Logger appLogger = AppLogger.Logger;
                appLogger.info("挂断电话");
                AppHelper.Companion.endCall();
                return;
            }
            // Reached only for code 1; the ringer is built with the application context.
            AppLogger.Logger appLogger = AppLogger.Logger;
            appLogger.info("查找手机");
            Context context = OSportApplciation.Companion.getContext();
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "mContext");
            // lazily create the shared ringer (double-checked locking)
            if (FindPhoneRinger.instance == null) {
                synchronized (FindPhoneRinger.class) {
                    if (FindPhoneRinger.instance == null) {
                        FindPhoneRinger.instance = new FindPhoneRinger(context);
                    }
                }
            }
            // The shared instance is read again after creation, and the ringer starts sound and
            // vibration only if that instance is non-null.
            FindPhoneRinger ringer = FindPhoneRinger.instance;
            if (ringer != null) {
                ringer.startRingAndVib();
            }
        }
    }
}
