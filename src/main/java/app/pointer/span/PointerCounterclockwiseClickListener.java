/*
 * Nudges the pointer one small step counterclockwise for the activity's timeField, which the hour
 * and minute listeners set. DEVICE_OPLAYER devices are driven through
 * DeviceManager.calibratePointer and DEVICE_POINTER devices through WatchSyncManager.movePointer;
 * for any other device type the click has no effect.
 */
package app.pointer.span;

import android.view.View;

import com.dradanor.orunningplus.function.pointer.PointerActivity;

import app.device.DeviceManager;
import app.device.DeviceRepository;
import app.device.WatchSyncManager;
import wearable.data.type.Direction;
import wearable.data.type.Magnitude;

public final class PointerCounterclockwiseClickListener implements View.OnClickListener {
    public final PointerActivity activity;

    public PointerCounterclockwiseClickListener(PointerActivity pointerActivity) {
        this.activity = pointerActivity;
    }

    @Override
    public final void onClick(View view) {
        PointerActivity activity = this.activity;
        Direction direction = Direction.Counterclockwise;
        Magnitude magnitude = Magnitude.Small;
        if ("DEVICE_OPLAYER".equals(DeviceRepository.getInstance().getDeviceInfo().getDeviceType())) {
            DeviceManager.getInstance().calibratePointer(activity.timeField, direction, magnitude);
        } else if ("DEVICE_POINTER".equals(DeviceRepository.getInstance().getDeviceInfo().getDeviceType())) {
            WatchSyncManager.getInstance().movePointer(activity.timeField, direction, magnitude);
        }
    }
}
