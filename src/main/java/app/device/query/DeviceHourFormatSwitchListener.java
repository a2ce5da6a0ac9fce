/*
 * Reacts to the 12-hour format switch on SystemSetActivity. With a connected device, it stores the
 * checked state under IS_12HOURFORMAT and posts a SWITCH_HOUR_TYPE MessageEvent on the default
 * EventBus so subscribers learn of the change. Without a connection, it only shows the
 * not-connected toast.
 */
package app.device.query;

import com.dradanor.orunningplus.function.settings.SystemSetActivity;
import com.dradanor.reflexactive.R;
import com.suke.widget.SwitchButton;

import app.constants.AppEvents;
import app.device.BluetoothConnectionManager;
import app.event.MessageEvent;
import app.util.PrefsHelper;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;

public final class DeviceHourFormatSwitchListener implements SwitchButton.OnCheckedChangeListener {
    public final SystemSetActivity activity;

    public DeviceHourFormatSwitchListener(SystemSetActivity systemSetActivity) {
        this.activity = systemSetActivity;
    }

    @Override
    public final void onCheckedChanged(SwitchButton switchButton, boolean checked) {
        SystemSetActivity systemSetActivity = this.activity;
        int state = SystemSetActivity.STATE;
        Intrinsics.checkNotNullParameter(systemSetActivity, "this$0");
        BluetoothConnectionManager companion = BluetoothConnectionManager.getInstance3();
        if (BluetoothConnectionManager.getInstance3().isConnected()) {
            // The preference is written before the event is posted, so a subscriber that reads
            // IS_12HOURFORMAT on the event sees the new value.
            PrefsHelper.INSTANCE.putValue("IS_12HOURFORMAT", checked);
            EventBus.getDefault().post(new MessageEvent(AppEvents.eventType, "SWITCH_HOUR_TYPE"));
            return;
        }
        // When disconnected, both the preference write and the event are skipped, so
        // IS_12HOURFORMAT keeps its previous value.
        systemSetActivity.showToast(R.string.device_state_not_conn);
    }
}
