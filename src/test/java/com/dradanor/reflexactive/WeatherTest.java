/*
 * Tests that the watch gets weather for a searched and picked city, and that a background refresh
 * resends it once the last sync is old enough. Setup starts the test server and walks the
 * first-run permission step so the app has a server identity. It then binds a watch and sets the
 * clock offset the weather key request waits for. Each test compares the watch's received commands
 * from a recorded index onward, and teardown forgets the watch, stops the server and puts back the
 * app's static identity.
 */
package com.dradanor.reflexactive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dradanor.orunningplus.OSportApplciation;
import com.dradanor.orunningplus.bean.CommonServerParameter;
import com.dradanor.orunningplus.bean.LocalWeatherBean;
import com.dradanor.orunningplus.function.weather.WeatherSelectActivity;
import com.dradanor.orunningplus.function.welcome.InitUserInfoActivity;
import com.dradanor.orunningplus.function.welcome.PermissionActivity;
import com.vicpin.krealmextensions.RealmExtensionsKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.util.PrefsHelper;
import app.util.WeatherSyncManager;
import serversim.Server;
import watchsim.Watch;

/** The watch's weather: a city searched and picked on the weather screen, and the background refresh (stand-in server and watch). */
@RunWith(RobolectricTestRunner.class)
public class WeatherTest {
    private Watch watch;
    /**
     * Holds `OSportApplciation.commonServerParameter` from before the permission step replaces it,
     * so `leave` can restore it for later test classes.
     */
    private CommonServerParameter savedIdentity;

    @Before
    public void bindTheWatchWithTheServerOn() throws Exception {
        ConnectTest.forgetWatch();
        // Saved before the permission screen runs, because that screen overwrites the static
        // value.
        savedIdentity = OSportApplciation.commonServerParameter;
        Server.start();
        // The first run's permission step fills the identity the weather key request sends.
        Robolectric.buildActivity(PermissionActivity.class).setup().get().findViewById(R.id.iv_next).performClick();
        // Asserts that the permission step moved on to the user-info screen before the watch is
        // bound.
        ConnectTest.started(InitUserInfoActivity.class);
        watch = ConnectTest.bindWatch();
        // The key server is asked once the phone knows its offset to the servers' clock.
        PrefsHelper.INSTANCE.putValue("time_deviation_value", 0L);
    }

    @After
    public void leave() {
        ConnectTest.forgetWatch();
        Server.stop();
        OSportApplciation.commonServerParameter = savedIdentity;
    }

    /**
     * Checks only commands received at index `since` or later for the weather prefix. It locks the
     * list itself because a subList view over a list that changes while being streamed throws
     * ConcurrentModificationException.
     */
    private boolean weatherSent(int since) {
        synchronized (watch.received) {
            return watch.received.subList(since, watch.received.size()).stream().anyMatch(c -> c.startsWith("03/30 "));
        }
    }

    @Test
    public void aCitySearchedAndPickedHasItsWeatherSentToTheWatchAndShowsWhenTheScreenOpensAgain() {
        ActivityController<WeatherSelectActivity> screen = Robolectric.buildActivity(WeatherSelectActivity.class).setup();
        RecyclerView rows = screen.get().findViewById(R.id.rv_weather);
        ((EditText) screen.get().findViewById(R.id.sv_city)).setText("Paris");
        screen.get().findViewById(R.id.tv_weather_search).performClick();
        // The search for "Paris" must return exactly one row before the row can be tapped.
        StartApp.waitFor(() -> rows.getAdapter().getItemCount() == 1);
        // Robolectric does not lay out the list by itself, and `findViewHolderForAdapterPosition`
        // returns null until measure and layout have made the row views.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1000);
        // Recorded just before the pick, so commands the bind sent earlier are not counted.
        int before = watch.received.size();
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The pick opens a confirmation dialog, and only its positive button sends the weather.
        ShadowDialog.getLatestDialog().findViewById(R.id.positive).performClick();
        StartApp.waitFor(() -> weatherSent(before));
        assertEquals("Paris", PrefsHelper.INSTANCE.getString("weather_location_city", ""));
        // A confirmed pick finishes the screen.
        assertTrue(screen.get().isFinishing());
        screen.destroy();

        // A fresh screen shows the stored city as its first row, which proves the choice outlived
        // the first screen.
        ActivityController<WeatherSelectActivity> again = Robolectric.buildActivity(WeatherSelectActivity.class).setup();
        WeatherSelectActivity.WeatherAdapter sent = (WeatherSelectActivity.WeatherAdapter) ((RecyclerView) again.get().findViewById(R.id.rv_weather)).getAdapter();
        assertEquals("Paris", sent.getData().get(0).getCityName());
        again.destroy();
    }

    @Test
    public void theBackgroundRefreshSendsTheWeatherAgainWhenItIsDue() {
        LocalWeatherBean forecast = new LocalWeatherBean();
        forecast.setCityName("Paris");
        forecast.setCityId(1002);
        forecast.setLatitude(48.85);
        forecast.setLongitude(2.35);
        forecast.setIsfuture(true);
        RealmExtensionsKt.save(forecast);
        // Stored in seconds and set two hours back, for example 1,000,000 becomes 992,800, so the
        // last sync counts as due.
        PrefsHelper.INSTANCE.putValue("WEATHER_SYNC_TIME", System.currentTimeMillis() / 1000 - 2 * 3600);
        int before = watch.received.size();
        // As the Today screen's load does with the watch connected (MenstrualCyclePresenter).
        WeatherSyncManager.Companion.syncWeather(forecast.getLongitude(), forecast.getLatitude(), forecast);
        StartApp.waitFor(() -> weatherSent(before));
        // The saved forecast has `isfuture` true, so the first bean with it false is current
        // weather written by the refresh; `get()` throws if none was written.
        LocalWeatherBean now = RealmExtensionsKt.queryAll(new LocalWeatherBean()).stream().filter(b -> !b.isIsfuture()).findFirst().get();
        assertEquals("Paris", now.getCityName());
    }
}
