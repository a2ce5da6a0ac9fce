/*
 * RxJava Consumer driven by the sport timer of GpsSportActivity. Each emitted value is stored as
 * the activity's sportTime, formatted into both sport-time text views, and compared once with
 * targetTime to fire onTargetReached. When castUnavailable is set and the current Bluetooth
 * manager is a DeviceManager, it also packs time, calories, distance, speed, heart rate and steps
 * into a command. It sends that command through the device's Bluetooth manager, so the device gets
 * a fresh snapshot on every tick.
 */
package app.sport.action;

import com.dradanor.orunningplus.function.main.startSport.GpsSportActivity;
import com.dradanor.orunningplus.view.them.ThemeTextView;

import app.agps.ViewIds;
import app.ble.BleCallback;
import app.device.BluetoothConnectionManager;
import app.device.DeviceManager;
import app.protocol.codec.ByteUtils;
import app.protocol.command.CommandManager;
import ble.manager.BluetoothManager2;
import app.util.AppLogger;
import app.util.DateUtils;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class SportTimeObserver implements Consumer {
    public final GpsSportActivity activity;

    public SportTimeObserver(GpsSportActivity gpsSportActivity) {
        this.activity = gpsSportActivity;
    }

    @Override // l.c.p0.Consumer
    public final void accept(Object obj) {
        GpsSportActivity gpsSportActivity = this.activity;
        Long elapsedSeconds = (Long) obj;
        int tag = GpsSportActivity.TAG;
        Intrinsics.checkNotNullParameter(gpsSportActivity, "this$0");
        Intrinsics.checkNotNullExpressionValue(elapsedSeconds, "it");
        gpsSportActivity.sportTime = elapsedSeconds.longValue();
        // The long time is cast to int for formatting, and the same text goes to ttv_sport_time
        // and ttv_sport_time_2 so both displays stay in step.
        String formatSecondsToTime = DateUtils.Companion.formatSecondsToTime((int) gpsSportActivity.sportTime);
        ((ThemeTextView) gpsSportActivity._$_findCachedViewById(ViewIds.ttv_sport_time)).setText(formatSecondsToTime);
        ((ThemeTextView) gpsSportActivity._$_findCachedViewById(ViewIds.ttv_sport_time_2)).setText(formatSecondsToTime);
        // hasStarted guards the target check so onTargetReached(false) runs at most once; it needs
        // an exact match, so a tick that skips past targetTime never fires it.
        if (!gpsSportActivity.hasStarted) {
            long currentTime = gpsSportActivity.sportTime;
            if (currentTime == gpsSportActivity.targetTime) {
                gpsSportActivity.hasStarted = true;
                gpsSportActivity.onTargetReached(false);
            }
        }
        // Sending continues only when castUnavailable is true; otherwise a warning is logged and
        // the tick ends after the display update.
        if (!gpsSportActivity.castUnavailable) {
            AppLogger.Logger.warn("投屏指令不可用");
            return;
        }
        BluetoothConnectionManager instance = BluetoothConnectionManager.getInstance3();
        BluetoothConnectionManager connectionManager = BluetoothConnectionManager.getInstance3();
        // The activity's counters are copied once so every field of the packet comes from the same
        // tick; the int casts truncate fractions, and avgSpeed is only logged.
        int sportSeconds = (int) gpsSportActivity.sportTime;
        int calories = (int) gpsSportActivity.calories;
        float distanceKm = gpsSportActivity.distanceKm;
        float speed = gpsSportActivity.speed;
        int heartRate = (int) gpsSportActivity.heartRate;
        float avgSpeed = gpsSportActivity.avgSpeed;
        int steps = gpsSportActivity.steps;
        BleCallback protocol = connectionManager.currentManager;
        // Only a DeviceManager connection gets the packet; any other current manager skips sending
        // without a log line.
        if (protocol instanceof DeviceManager) {
            DeviceManager deviceManager = (DeviceManager) protocol;
            if (deviceManager != null) {
                deviceManager.setSendingSportData(true);
                Object value = DeviceManager.commManagerLazy.getValue();
                Intrinsics.checkNotNullExpressionValue(value, "<get-getCommManager>(...)");
                CommandManager commandManager = (CommandManager) value;
                // distance and speed are sent in thousandths
                float scale = 1000;
                // The payload is 22 bytes: four 4-byte ints (time, calories, distance, speed)
                // followed by three 2-byte shorts (heart rate, the fixed 65535, steps); for
                // example, 2.5 km becomes 2500 before conversion.
                byte[] timeBytes = ByteUtils.intToBytes(sportSeconds);
                byte[] calorieBytes = ByteUtils.intToBytes(calories);
                byte[] distanceBytes = ByteUtils.intToBytes((int) (distanceKm * scale));
                byte[] speedBytes = ByteUtils.intToBytes((int) (scale * speed));
                byte[] heartRateBytes = ByteUtils.shortToBytes(heartRate);
                byte[] fillerBytes = ByteUtils.shortToBytes(65535);
                byte[] stepBytes = ByteUtils.shortToBytes(steps);
                // each value is written with its bytes in reverse order
                byte[] packet = commandManager.buildCommand((byte) -127, (byte) 3,
                        new byte[]{timeBytes[3], timeBytes[2], timeBytes[1], timeBytes[0],
                                calorieBytes[3], calorieBytes[2], calorieBytes[1], calorieBytes[0],
                                distanceBytes[3], distanceBytes[2], distanceBytes[1], distanceBytes[0],
                                speedBytes[3], speedBytes[2], speedBytes[1], speedBytes[0],
                                heartRateBytes[1], heartRateBytes[0], fillerBytes[1], fillerBytes[0],
                                stepBytes[1], stepBytes[0]});
                AppLogger.Logger.debug("sendSportData  " + sportSeconds + "  " + calories + " " + distanceKm + "  " + speed + "  " + heartRate + "  " + avgSpeed
                        + "  " + steps + "  \n " + ByteUtils.toHexString(packet) + " ");
                Object value1 = DeviceManager.bluetoothManager.getValue();
                Intrinsics.checkNotNullExpressionValue(value1, "<get-bluetoothManager>(...)");
                ((BluetoothManager2) value1).send(packet);
            }
        }
    }
}
