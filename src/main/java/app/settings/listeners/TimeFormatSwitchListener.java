/*
 * Turns the 12-hour switch into a stored preference and an app-wide EventBus event, but only while
 * BluetoothConnectionManager reports a connected device. When it is connected, isChecked goes to
 * IS_12HOURFORMAT and a MessageEvent carrying SWITCH_HOUR_TYPE is posted to the default EventBus.
 * When it is disconnected, only the device_state_not_conn toast appears, and nothing is stored or
 * posted.
 */
package app.settings.listeners;

import com.dradanor.orunningplus.function.main.icMiraRio.icCustomSetting.ApplicationSettingsActivity;
import com.dradanor.reflexactive.R;
import com.suke.widget.SwitchButton;

import app.constants.AppEvents;
import app.device.BluetoothConnectionManager;
import app.event.MessageEvent;
import app.util.PrefsHelper;
import kotlin.jvm.internal.Intrinsics;

public final class TimeFormatSwitchListener implements SwitchButton.OnCheckedChangeListener {
    public final ApplicationSettingsActivity activity;

    public TimeFormatSwitchListener(ApplicationSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(SwitchButton switchButton, boolean isChecked) {
        int defaultValue = ApplicationSettingsActivity.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(this.activity, "this$0");
        BluetoothConnectionManager companion = BluetoothConnectionManager.getInstance3();
        if (BluetoothConnectionManager.getInstance3().isConnected()) {
            // The preference is written before the event is posted, so any subscriber handling
            // SWITCH_HOUR_TYPE reads the new value.
            PrefsHelper.INSTANCE.putValue("IS_12HOURFORMAT", isChecked);
            // The event is tagged with AppEvents.eventType, and subscribers tell it apart by the
            // SWITCH_HOUR_TYPE text.
            org.greenrobot.eventbus.EventBus.getDefault().post(new MessageEvent(AppEvents.eventType, "SWITCH_HOUR_TYPE"));
            return;
        }
        // Only this toast runs when disconnected, and this code does not move the switch back.
        this.activity.showToast(R.string.device_state_not_conn);
    }
}
