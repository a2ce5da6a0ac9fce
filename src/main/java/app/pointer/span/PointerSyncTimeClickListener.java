package app.pointer.span;

import android.view.View;

import com.dradanor.orunningplus.function.main.MainActivity;
import com.dradanor.orunningplus.function.pointer.PointerActivity;

import app.wear.client.common.ActivityStackManager;
import app.device.BluetoothDataSender;
import app.device.DeviceRepository;
import app.device.WatchSyncManager;
import app.util.AppLogger;
import app.wear.protocol.command.CommandManager;
import app.protocol.codec.DateUtils;

import java.util.Date;

/**
 * Sends the current time to the watch to end hand adjustment, then leaves the pointer screen.
 */
public final class PointerSyncTimeClickListener implements View.OnClickListener {
    /**
     * When this is 1, the whole activity stack is cleared and the main screen opens in a new task.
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
            BluetoothDataSender sender = BluetoothDataSender.getInstance();
            // Each of the two commands reads its own Date, so the second one can carry a later
            // second than the first.
            Date date = new Date();
            CommandManager commandManager = CommandManager.getInstance();
            // Only bytes 0 to 5 are filled; bytes 6 to 8 stay zero. Each date field is narrowed to
            // a single byte.
            byte[] timeData = new byte[9];
            timeData[0] = (byte) DateUtils.getYear(date);
            timeData[1] = (byte) DateUtils.getMonth(date);
            timeData[2] = (byte) DateUtils.getDay(date);
            timeData[3] = (byte) DateUtils.getHour(date);
            timeData[4] = (byte) DateUtils.getMinute(date);
            timeData[5] = (byte) DateUtils.getSecond(date);
            byte[] affirmCommand = commandManager.buildCommand((byte) 16, (byte) 2, timeData);
            sender.sendData(affirmCommand);
            BluetoothDataSender sender1 = BluetoothDataSender.getInstance();
            Date date1 = new Date();
            CommandManager commandManager1 = CommandManager.getInstance();
            byte[] timeData1 = new byte[9];
            timeData1[0] = (byte) DateUtils.getYear(date1);
            timeData1[1] = (byte) DateUtils.getMonth(date1);
            timeData1[2] = (byte) DateUtils.getDay(date1);
            timeData1[3] = (byte) DateUtils.getHour(date1);
            timeData1[4] = (byte) DateUtils.getMinute(date1);
            timeData1[5] = (byte) DateUtils.getSecond(date1);
            byte[] accomplishCommand = commandManager1.buildCommand((byte) 16, (byte) 7, timeData1);
            sender1.sendData(accomplishCommand);
        } else if ("DEVICE_POINTER".equals(DeviceRepository.getInstance().getDeviceInfo().getDeviceType())) {
            WatchSyncManager manager = WatchSyncManager.getInstance();
            // Command 102 carries an empty payload, and leaving adjust mode follows it.
            manager.send(manager.buildPacket((byte) 102, new byte[0]));
            AppLogger.Logger.log("\u8f93\u51fa\u540c\u6b65\u6821\u6b63\u65f6\u95f4");
            WatchSyncManager.getInstance().exitAdjustMode();
        }
        // Runs for every device type, including ones that were sent nothing.
        if (returnToMain == 1) {
            ActivityStackManager.Companion.getInstance().finishAll();
            activity.startToNewTask(MainActivity.class);
        }
        // Always finishes this screen, also after the stack has been cleared.
        activity.finish();
    }
}
