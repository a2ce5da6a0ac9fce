/*
 * Click handler holding a SettingsFragment; each click hands the fragment, its check label,
 * WeatherSelectActivity and the flag true to AppHelpers.startFromSettings, and the clicked view is
 * ignored.
 */
package app.settings.listener;

import android.view.View;

import app.helpers.AppHelpers;

import com.dradanor.orunningplus.function.main.settings.SettingsFragment;
import com.dradanor.orunningplus.function.weather.WeatherSelectActivity;

public final class WeatherSelectClickListener2 implements View.OnClickListener {
    public final SettingsFragment fragment;

    public WeatherSelectClickListener2(SettingsFragment settingsFragment) {
        this.fragment = settingsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SettingsFragment settingsFragment = this.fragment;
        int tag = SettingsFragment.TAG;
        AppHelpers.startFromSettings(settingsFragment, "this$0", WeatherSelectActivity.class, true);
    }
}
