/*
 * Saves each change of the calories switch under IS_SHOW_CALORIES in PrefsHelper; the single
 * shared INSTANCE holds no state, so any switch can reuse it.
 */
package app.sport.action;

import com.suke.widget.SwitchButton;

import app.util.PrefsHelper;

public final class ShowCaloriesSwitchListener implements SwitchButton.OnCheckedChangeListener {
    public static final ShowCaloriesSwitchListener INSTANCE = new ShowCaloriesSwitchListener();

    @Override
    public final void onCheckedChanged(SwitchButton switchButton, boolean z) {
        PrefsHelper.INSTANCE.putValue("IS_SHOW_CALORIES", z);
    }
}
