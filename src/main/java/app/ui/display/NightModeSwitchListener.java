/*
 * Reacts to the night-mode switch: it stores IS_NIGHT, relabels the theme text and picks a THEME
 * value. It then refreshes the app theme, finishes every tracked activity and starts MainActivity
 * as a new task.
 */
package app.ui.display;

import com.dradanor.orunningplus.OSportApplciation;
import com.dradanor.orunningplus.function.display.DisplaySetActivity;
import com.dradanor.orunningplus.function.main.MainActivity;
import com.dradanor.orunningplus.view.them.ThemeTextView;
import com.dradanor.reflexactive.R;
import com.suke.widget.SwitchButton;

import app.constants.ActivityStackManager;
import app.util.AppCustomConfig;
import app.util.PrefsHelper;
import kotlin.jvm.internal.Intrinsics;

public final class NightModeSwitchListener implements SwitchButton.OnCheckedChangeListener {
    public final DisplaySetActivity activity;

    public NightModeSwitchListener(DisplaySetActivity displaySetActivity) {
        this.activity = displaySetActivity;
    }

    @Override
    public final void onCheckedChanged(SwitchButton switchButton, boolean isChecked) {
        int theme;
        DisplaySetActivity displaySetActivity = this.activity;
        Intrinsics.checkNotNullParameter(displaySetActivity, "this$0");
        PrefsHelper.INSTANCE.putValue("IS_NIGHT", isChecked);
        // Night always maps to theme 1. Light maps to 4 unless customTheme is set; then the
        // themeName property decides: white gives 0, black gives 1 and anything else gives 2,
        // including the default gray when the property is missing.
        if (isChecked) {
            ((ThemeTextView) displaySetActivity._$_findCachedViewById(R.id.tv_them)).setText(R.string.display_night);
            theme = 1;
        } else {
            ((ThemeTextView) displaySetActivity._$_findCachedViewById(R.id.tv_them)).setText(R.string.display_light);
            if (!displaySetActivity.customTheme) {
                theme = 4;
            } else {
                String property = AppCustomConfig.getInstance().properties.getProperty("themeName", "gray");
                Intrinsics.checkNotNullExpressionValue(property, "properties.getProperty(\"themeName\", \"gray\")");
                if (Intrinsics.areEqual(property, "white")) {
                    theme = 0;
                } else if (Intrinsics.areEqual(property, "black")) {
                    theme = 1;
                } else {
                    theme = 2;
                }
            }
        }
        // THEME is stored before refreshTheme is called, and only then is the activity stack
        // finished and MainActivity started.
        PrefsHelper.INSTANCE.putValue("THEME", theme);
        OSportApplciation.Companion.refreshTheme();
        ActivityStackManager.Companion.getInstance().finishAll();
        displaySetActivity.startToNewTask(MainActivity.class);
    }
}
