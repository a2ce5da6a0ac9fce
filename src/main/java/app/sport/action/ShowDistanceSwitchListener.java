/*
 * Saves each change of the distance switch under IS_SHOW_DISTANCE in PrefsHelper; the single
 * shared INSTANCE holds no state, so any switch can reuse it.
 */
package app.sport.action;

import com.suke.widget.SwitchButton;

import app.util.PrefsHelper;

public final class ShowDistanceSwitchListener implements SwitchButton.OnCheckedChangeListener {
    public static final ShowDistanceSwitchListener INSTANCE = new ShowDistanceSwitchListener();

    @Override
    public final void onCheckedChanged(SwitchButton switchButton, boolean z) {
        PrefsHelper.INSTANCE.putValue("IS_SHOW_DISTANCE", z);
    }
}
