/*
 * Nudges the pointer one small step clockwise for the field currently chosen in PointerActivity,
 * hour or minute. The command goes through DeviceManager.calibratePointer for DEVICE_OPLAYER
 * devices and through WatchSyncManager.movePointer for DEVICE_POINTER devices; any other device
 * type makes the click do nothing.
 */
package app.pointer.span;

import android.view.View;

import com.dradanor.orunningplus.function.pointer.PointerActivity;

import app.device.DeviceManager;
import app.device.DeviceRepository;
import app.device.WatchSyncManager;
import wearable.data.type.Direction;
import wearable.data.type.Magnitude;

public final class PointerClockwiseClickListener implements View.OnClickListener {
    public final PointerActivity activity;

    public PointerClockwiseClickListener(PointerActivity pointerActivity) {
        this.activity = pointerActivity;
    }

    @Override
    public final void onClick(View view) {
        PointerActivity activity = this.activity;
        Direction direction = Direction.Clockwise;
        Magnitude magnitude = Magnitude.Small;
        if ("DEVICE_OPLAYER".equals(DeviceRepository.getInstance().getDeviceInfo().getDeviceType())) {
            DeviceManager.getInstance().calibratePointer(activity.timeField, direction, magnitude);
        } else if ("DEVICE_POINTER".equals(DeviceRepository.getInstance().getDeviceInfo().getDeviceType())) {
            WatchSyncManager.getInstance().movePointer(activity.timeField, direction, magnitude);
        }
    }
}
