/*
 * Closes the weather selection screen on click by finishing the activity it holds. The clicked
 * view itself is not used.
 */
package app.weather;

import android.view.View;

import com.dradanor.orunningplus.function.weather.WeatherSelectActivity;

public final class WeatherSelectCloseListener implements View.OnClickListener {
    public final WeatherSelectActivity activity;

    public WeatherSelectCloseListener(WeatherSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
