/*
 * Shared listener for the in-app message switch on SystemSetActivity. It saves the checked state
 * under is_open_in_app_message, then sets Firebase In-App Messaging suppression to the opposite
 * flag. A single static instance is enough because it keeps no fields.
 */
package app.device.query;

import com.dradanor.orunningplus.function.settings.SystemSetActivity;
import com.suke.widget.SwitchButton;

import app.util.PrefsHelper;

public final class InAppMessageSwitchListener implements SwitchButton.OnCheckedChangeListener {
    public static final InAppMessageSwitchListener instance = new InAppMessageSwitchListener();

    @Override
    public final void onCheckedChanged(SwitchButton switchButton, boolean checked) {
        int state = SystemSetActivity.STATE;
        PrefsHelper.INSTANCE.putValue("is_open_in_app_message", checked);
        // In-app messages are muted while the option is off
        com.google.firebase.inappmessaging.FirebaseInAppMessaging.getInstance().setMessagesSuppressed(!checked);
    }
}
