/*
 * Starts sending the chosen custom dial picture to the watch from CustomClockFaceActivity. When a
 * dial path is set, it puts the screen into its sending state and hands the path to the current
 * Bluetooth manager. The manager's concrete type decides how the dial is built and sent. Failures
 * seen here are reported by posting a DIAL_SEND_END event with false on the default EventBus; this
 * listener never posts a success event.
 */
package app.clockface.actions;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.garmetor.wristband2.bean.DialBinInfo;
import com.dradanor.orunningplus.function.main.clockface.CustomClockFaceActivity;
import com.dradanor.orunningplus.view.ArrowDownloadButton;

import de.hdodenhof.circleimageview.CircleImageView;

import app.agps.ViewIds;
import app.ble.BleCallback;
import app.device.BluetoothConnectionManager;
import app.device.BluetoothService;
import app.device.DeviceFirmwareManager;
import app.device.DeviceManager;
import app.device.HealthDataService;
import app.device.SendLocalDialTask;
import app.event.MessageEvent;
import app.helpers.AppHelpers;
import app.util.AppLogger;
import kotlin.jvm.internal.Intrinsics;
import org.greenrobot.eventbus.EventBus;

import java.util.Objects;

import kotlinx.coroutines.GlobalScope;

public final class DialSendClickListener implements View.OnClickListener {
    public final CustomClockFaceActivity activity;

    public DialSendClickListener(CustomClockFaceActivity customClockFaceActivity) {
        this.activity = customClockFaceActivity;
    }

    @Override
    public final void onClick(View view) {
        CustomClockFaceActivity customClockFaceActivity = this.activity;
        int i = CustomClockFaceActivity.TAG;
        Intrinsics.checkNotNullParameter(customClockFaceActivity, "this$0");
        // With an empty dialPath the tap does nothing at all and shows no message.
        if (customClockFaceActivity.dialPath.length() > 0) {
            ((ArrowDownloadButton) customClockFaceActivity._$_findCachedViewById(ViewIds.adb_send)).setVisibility(0);
            ((ArrowDownloadButton) customClockFaceActivity._$_findCachedViewById(ViewIds.adb_send)).startAnimating();
            ((ImageView) customClockFaceActivity._$_findCachedViewById(ViewIds.iv_back)).setEnabled(false);
            // From here on, the send animation shows and back, start and photo picking are
            // disabled. This listener never re-enables them; on failure it only posts
            // DIAL_SEND_END false.
            customClockFaceActivity.isSending = true;
            ((Button) customClockFaceActivity._$_findCachedViewById(ViewIds.btn_start)).setEnabled(false);
            ((CircleImageView) customClockFaceActivity._$_findCachedViewById(ViewIds.iv_selectphoto)).setEnabled(false);
            BluetoothConnectionManager companion = BluetoothConnectionManager.getInstance3();
            // Both getInstance3 calls return the manager; requireNonNull runs before the try, so a
            // null manager ends the tap with an exception rather than a DIAL_SEND_END event.
            BluetoothConnectionManager manager = BluetoothConnectionManager.getInstance3();
            String dialPath = customClockFaceActivity.dialPath;
            // TimeTextDirectionListener updates this field on each change, and only the
            // DeviceManager branch below uses it.
            int timeTextDirection = customClockFaceActivity.timeTextDirection;
            Objects.requireNonNull(manager);
            Intrinsics.checkNotNullParameter(dialPath, "path");
            AppHelpers.concatStringsAndCallback("snedDial  ", dialPath, AppLogger.Logger);
            try {
                // Each connected device type sends the dial its own way.
                BleCallback bleCallback = manager.currentManager;
                // The first matching type wins. A manager of none of these types, or a null one,
                // sends nothing and posts DIAL_SEND_END false.
                if (bleCallback instanceof DeviceManager) {
                    DeviceManager deviceManager = (DeviceManager) bleCallback;
                    if (deviceManager != null) {
                        // DeviceManager receives the picture path together with the time text
                        // direction.
                        deviceManager.buildDialBin(dialPath, timeTextDirection);
                    }
                } else if (bleCallback instanceof HealthDataService) {
                    HealthDataService healthDataService = (HealthDataService) bleCallback;
                    if (healthDataService != null) {
                        Intrinsics.checkNotNullParameter(dialPath, "filePath");
                        DialBinInfo dialInfo = healthDataService.dialInfo;
                        // The health path needs dialInfo. Without it, the send is skipped and
                        // DIAL_SEND_END false is posted.
                        if (dialInfo != null) {
                            // The send runs as a SendLocalDialTask coroutine in GlobalScope, which
                            // is not tied to the activity; launch returns at once, so this method
                            // ends before the send does.
                            kotlinx.coroutines.BuildersKt.launch(GlobalScope.INSTANCE, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SendLocalDialTask(healthDataService, dialInfo, dialPath));
                        } else {
                            EventBus.getDefault().post(new MessageEvent("DIAL_SEND_END", Boolean.FALSE));
                        }
                    }
                } else if (bleCallback instanceof DeviceFirmwareManager) {
                    DeviceFirmwareManager deviceFirmwareManager = (DeviceFirmwareManager) bleCallback;
                    if (deviceFirmwareManager != null) {
                        // Firmware-manager devices receive only the path.
                        deviceFirmwareManager.sendDial(dialPath);
                    }
                } else if (bleCallback instanceof BluetoothService) {
                    BluetoothService bluetoothService = (BluetoothService) bleCallback;
                    if (bluetoothService != null) {
                        Intrinsics.checkNotNullParameter(dialPath, "path");
                        // This path sends only while connected: the picture goes to the watch as the
                        // background of its custom clock dial.
                        if (bluetoothService.isConnected()) {
                            bluetoothService.pushDialBackground(dialPath);
                        } else {
                            EventBus.getDefault().post(new MessageEvent("DIAL_SEND_END", Boolean.FALSE));
                        }
                    }
                } else {
                    EventBus.getDefault().post(new MessageEvent("DIAL_SEND_END", Boolean.FALSE));
                }
            } catch (Exception e) {
                // An exception thrown by any branch posts DIAL_SEND_END false and logs the
                // exception text; errors inside the launched coroutine happen later and do not
                // reach this catch.
                e.printStackTrace();
                EventBus.getDefault().post(new MessageEvent("DIAL_SEND_END", Boolean.FALSE));
                AppLogger.Logger.debug("自定义表盘发送失败  " + e);
            }
        }
    }
}
