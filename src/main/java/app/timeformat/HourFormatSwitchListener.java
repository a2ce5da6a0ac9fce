/*
 * Shared listener for the 12-hour switch on SettingDeviceActivity. It stores the checked state
 * under IS_12HOURFORMAT and posts SWITCH_HOUR_TYPE on the default EventBus. Unlike
 * DeviceHourFormatSwitchListener, it does both without checking the Bluetooth connection.
 */
package app.timeformat;

import com.dradanor.orunningplus.function.settingdevice.SettingDeviceActivity;
import com.suke.widget.SwitchButton;

import app.constants.AppEvents;
import app.event.MessageEvent;
import app.util.PrefsHelper;

import org.greenrobot.eventbus.EventBus;

public final class HourFormatSwitchListener implements SwitchButton.OnCheckedChangeListener {
    public static final HourFormatSwitchListener instance = new HourFormatSwitchListener();

    @Override
    public final void onCheckedChanged(SwitchButton switchButton, boolean checked) {
        int state = SettingDeviceActivity.STATE;
        PrefsHelper.INSTANCE.putValue("IS_12HOURFORMAT", checked);
        EventBus.getDefault().post(new MessageEvent(AppEvents.eventType, "SWITCH_HOUR_TYPE"));
    }
}
