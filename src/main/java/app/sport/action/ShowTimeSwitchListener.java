/*
 * Saves each change of the time switch under IS_SHOW_TIME in PrefsHelper; the single shared
 * INSTANCE holds no state, so any switch can reuse it.
 */
package app.sport.action;

import com.suke.widget.SwitchButton;

import app.util.PrefsHelper;

public final class ShowTimeSwitchListener implements SwitchButton.OnCheckedChangeListener {
    public static final ShowTimeSwitchListener INSTANCE = new ShowTimeSwitchListener();

    @Override
    public final void onCheckedChanged(SwitchButton switchButton, boolean z) {
        PrefsHelper.INSTANCE.putValue("IS_SHOW_TIME", z);
    }
}
