/*
 * Click handler holding a SettingsFragment; each click passes the fragment, its check label,
 * WeatherSelectActivity and the flag true to AppHelpers.startFromSettings, unlike the help and
 * user-info listeners, which pass false.
 */
package app.settings.listener;

import android.view.View;

import app.helpers.AppHelpers;

import com.dradanor.orunningplus.function.main.settings.SettingsFragment;
import com.dradanor.orunningplus.function.weather.WeatherSelectActivity;

public final class WeatherSelectClickListener implements View.OnClickListener {
    public final SettingsFragment fragment;

    public WeatherSelectClickListener(SettingsFragment settingsFragment) {
        this.fragment = settingsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SettingsFragment settingsFragment = this.fragment;
        int tag = SettingsFragment.TAG;
        AppHelpers.startFromSettings(settingsFragment, "this$0", WeatherSelectActivity.class, true);
    }
}
