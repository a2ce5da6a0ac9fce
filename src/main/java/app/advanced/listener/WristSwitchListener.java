/*
 * Handles the wrist switch on the gesture screen. It records the new state on the activity and in
 * preferences, then sends it to the connected device.
 */
package app.advanced.listener;

import com.dradanor.orunningplus.function.advanced.GestureActivity;
import com.suke.widget.SwitchButton;

import app.ble.BleCallback;
import app.device.BluetoothConnectionManager;
import app.util.PrefsHelper;

public final class WristSwitchListener implements SwitchButton.OnCheckedChangeListener {
    public final GestureActivity gestureActivity;

    public WristSwitchListener(GestureActivity gestureActivity) {
        this.gestureActivity = gestureActivity;
    }

    @Override
    public final void onCheckedChanged(SwitchButton view, boolean isChecked) {
        gestureActivity.isWrist = isChecked;
        // The preference is written before any device check. The choice is kept even when no BLE
        // manager is connected.
        PrefsHelper.INSTANCE.putValue("IS_WRIST", isChecked);
        BluetoothConnectionManager manager = BluetoothConnectionManager.getInstance3();
        BleCallback callback = manager.currentManager;
        if (callback != null) {
            // The value sent is the isWrist field set just above, so the device receives the same
            // value that was stored. The first argument is always false here.
            callback.wristSwitch(false, gestureActivity.isWrist);
        }
    }
}
