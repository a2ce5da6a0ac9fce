/*
 * Keeps the in-app message preference and Firebase In-App Messaging in step as the switch toggles.
 * A single stateless instance is shared through INSTANCE.
 */
package app.settings.listeners;

import com.dradanor.orunningplus.function.main.icMiraRio.icCustomSetting.ApplicationSettingsActivity;
import com.suke.widget.SwitchButton;

import app.util.PrefsHelper;

public final class InAppMessageSwitchListener implements SwitchButton.OnCheckedChangeListener {
    public static final InAppMessageSwitchListener INSTANCE = new InAppMessageSwitchListener();

    @Override
    public final void onCheckedChanged(SwitchButton switchButton, boolean isChecked) {
        int defaultValue = ApplicationSettingsActivity.DEFAULT_VALUE;
        // The preference is written first, so the saved setting holds the new state even if the
        // Firebase call fails afterwards.
        PrefsHelper.INSTANCE.putValue("is_open_in_app_message", isChecked);
        // The value is inverted: checked sets suppression to false so messages show, and unchecked
        // suppresses them.
        com.google.firebase.inappmessaging.FirebaseInAppMessaging.getInstance().setMessagesSuppressed(!isChecked);
    }
}
