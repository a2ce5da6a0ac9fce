/*
 * Ends pointer adjustment by sending the current time to the device, then closes the pointer
 * screen. DEVICE_OPLAYER devices get two clock commands built by CommandManager and queued through
 * DeviceManager.sendDelayedPacket. DEVICE_POINTER devices get command 102 with an empty payload,
 * followed by leaving adjust mode. Other device types are sent nothing. When returnToMain is 1,
 * the activity stack is cleared and MainActivity starts in a new task.
 */
package app.pointer.span;

import android.view.View;

import com.dradanor.orunningplus.function.main.MainActivity;
import com.dradanor.orunningplus.function.pointer.PointerActivity;

import app.constants.ActivityStackManager;
import app.device.DeviceManager;
import app.device.DeviceRepository;
import app.device.WatchSyncManager;
import app.util.AppLogger;
import app.protocol.command.CommandManager;
import app.protocol.codec.DateUtils;

import java.util.Date;

public final class PointerSyncTimeClickListener implements View.OnClickListener {
    /**
     * Only the value 1 sends the user back to the main screen; any other value just finishes the
     * activity.
     */
    public final int returnToMain;
    public final PointerActivity activity;

    public PointerSyncTimeClickListener(int returnToMain, PointerActivity pointerActivity) {
        this.returnToMain = returnToMain;
        this.activity = pointerActivity;
    }

    @Override
    public final void onClick(View view) {
        int returnToMain = this.returnToMain;
        PointerActivity activity = this.activity;
        if ("DEVICE_OPLAYER".equals(DeviceRepository.getInstance().getDeviceInfo().getDeviceType())) {
            // Send the current time twice: first as adjustment confirm (2), then as adjustment complete (7).
            DeviceManager sender = DeviceManager.getInstance();
            // Each command takes its own new Date, so the second can carry a later second than the
            // first.
            Date date = new Date();
            CommandManager commandManager = CommandManager.getInstance();
            // Only bytes 0 to 5 are filled; bytes 6 to 8 stay zero. The year goes as its offset from
            // 2000, as in the protocol's other clock commands.
            byte[] timeData = new byte[9];
            timeData[0] = (byte) (DateUtils.year(date) - 2000);
            timeData[1] = (byte) DateUtils.month(date);
            timeData[2] = (byte) DateUtils.day(date);
            timeData[3] = (byte) DateUtils.hour(date);
            timeData[4] = (byte) DateUtils.minute(date);
            timeData[5] = (byte) DateUtils.second(date);
            // Both calls pass 16 as the first byte and differ only in the second byte and in their
            // dates.
            byte[] affirmCommand = commandManager.buildCommand((byte) 16, (byte) 2, timeData);
            sender.sendDelayedPacket(affirmCommand);
            DeviceManager sender1 = DeviceManager.getInstance();
            Date date1 = new Date();
            CommandManager commandManager1 = CommandManager.getInstance();
            byte[] timeData1 = new byte[9];
            timeData1[0] = (byte) (DateUtils.year(date1) - 2000);
            timeData1[1] = (byte) DateUtils.month(date1);
            timeData1[2] = (byte) DateUtils.day(date1);
            timeData1[3] = (byte) DateUtils.hour(date1);
            timeData1[4] = (byte) DateUtils.minute(date1);
            timeData1[5] = (byte) DateUtils.second(date1);
            byte[] accomplishCommand = commandManager1.buildCommand((byte) 16, (byte) 7, timeData1);
            sender1.sendDelayedPacket(accomplishCommand);
        } else if ("DEVICE_POINTER".equals(DeviceRepository.getInstance().getDeviceInfo().getDeviceType())) {
            WatchSyncManager manager = WatchSyncManager.getInstance();
            // The packet is built and sent on the same manager instance, with an empty array
            // rather than null as its payload.
            manager.send(manager.buildPacket((byte) 102, new byte[0]));
            AppLogger.Logger.log("\u8f93\u51fa\u540c\u6b65\u6821\u6b63\u65f6\u95f4");
            // The OPLAYER branch does not call exitAdjustMode.
            WatchSyncManager.getInstance().exitAdjustMode();
        }
        if (returnToMain == 1) {
            // The stack is cleared before MainActivity starts, and the finish below runs in both
            // cases.
            ActivityStackManager.Companion.getInstance().finishAll();
            activity.startToNewTask(MainActivity.class);
        }
        activity.finish();
    }
}
