/*
 * Every test opens MainActivity's Sport tab with fine location granted and RxJava's computation
 * scheduler replaced by clock, so workout timers move only when a test advances it, while
 * main-looper work moves through idle. Screens are driven by their real views and followed by
 * capturing each started intent and building the next activity from it with started and open.
 * Checks then read preferences, Realm SportBeans or the activity's fields. startWorkout is the
 * shared path into a running GpsSportActivity, and walk, step, hold and tap feed it GPS fixes,
 * step totals and touches. clean resets the scheduler, removes the preference keys the tests touch
 * and empties the SportBean table.
 */
package com.dradanor.reflexactive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.speech.tts.TextToSpeech;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradanor.orunningplus.bean.SportBean;
import com.dradanor.orunningplus.function.connect.ConnectActivity;
import com.dradanor.orunningplus.function.main.MainActivity;
import com.dradanor.orunningplus.function.main.startSport.GpsSportActivity;
import com.dradanor.orunningplus.function.main.startSport.ManagerSportActivity;
import com.dradanor.orunningplus.function.main.startSport.MotionSettingsActivity;
import com.dradanor.orunningplus.function.main.startSport.StartSportFragment;
import com.dradanor.orunningplus.function.web.WebViewActivity;
import com.dradanor.orunningplus.view.PickerScrollView.PickerScrollView;
import com.dradanor.orunningplus.view.navigationtabstrip.NavigationTabStrip;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.constants.AppConfig;
import app.device.BluetoothConnectionManager;
import app.util.PrefsHelper;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import io.realm.Realm;
import watchsim.Watch;

/** The Sport tab: the sport list and its manage screen, the motion settings, and a GPS workout on the phone and the watch. */
@RunWith(RobolectricTestRunner.class)
public class SportTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /** The workout's clock and countdown run on it. */
    private final TestScheduler clock = new TestScheduler();
    /**
     * The tab's StartSportFragment; its view and activity serve every lookup.
     */
    private StartSportFragment tab;

    @Before
    public void openTheSportTab() {
        // Installed before MainActivity is built, so schedulers used while the screens start
        // already go to clock.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        PrefsHelper.INSTANCE.putValue("PP_VERSION", Float.MAX_VALUE);
        // Granted for every test; withoutLocationNoWorkoutStarts takes it back after setup.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_sport).performClick();
        idle();
        tab = main.getStartSportFragment();
    }

    @After
    public void clean() {
        RxJavaPlugins.reset();
        android.content.SharedPreferences.Editor prefs = PrefsHelper.INSTANCE.getPrefs().edit();
        for (String key : new String[]{"PP_VERSION", "SPORT_CURR_MODEL", "SPORT_MODEL", "initialize_plan", "IS_SHOW_DISTANCE", "VOICE_TIME", "IS_VOICE_OPEN"}) prefs.remove(key);
        prefs.commit();
        Realm.getDefaultInstance().executeTransaction(r -> r.delete(SportBean.class));
    }

    @Test
    public void theSportListPicksTheSportThatStarts() {
        row(R.id.rv_sport_model, "Walk").performClick();
        // Walk is stored as SPORT_CURR_MODEL 1, and Start passes that same number to
        // GpsSportActivity as the model extra.
        assertEquals(1, PrefsHelper.INSTANCE.getInt("SPORT_CURR_MODEL", 0));
        tab.requireView().findViewById(R.id.btn_start).performClick();
        assertEquals(1, started(GpsSportActivity.class).getIntExtra("model", 0));
    }

    @Test
    public void theRunningPlanStartsARunAndShowsItsAddButtonOnceSetUp() {
        // Marks the plan as set up; with it the add button shows once Running plan is picked.
        PrefsHelper.INSTANCE.putValue("initialize_plan", true);
        row(R.id.rv_sport_model, "Running plan").performClick();
        assertEquals(View.VISIBLE, tab.requireView().findViewById(R.id.iv_add_sport).getVisibility());
        tab.requireView().findViewById(R.id.btn_start).performClick();
        // Running plan starts a workout of model 2.
        assertEquals(2, started(GpsSportActivity.class).getIntExtra("model", 0));
    }

    @Test
    public void theGpsFaqIconOpensTheRemoteFaqPage() {
        tab.requireView().findViewById(R.id.iv_gps_port_faq).performClick();
        // The FAQ page is on the local server at port 8765, followed by a query string.
        assertTrue(started(WebViewActivity.class).getStringExtra(AppConfig.urlKey).startsWith("http://127.0.0.1:8765/help/faq-gpsmode.html?"));
    }

    @Test
    public void withoutLocationNoWorkoutStarts() {
        // Denied after setup, so the tab was built with the permission but the click finds it
        // missing.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        tab.requireView().findViewById(R.id.btn_start).performClick();
        idle();
        // The permission request shows up as a started activity with the platform's
        // REQUEST_PERMISSIONS action.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(app).getNextStartedActivity().getAction());
        // The refusal is delivered by hand to the tab's first child fragment, with request code
        // 42.
        tab.getChildFragmentManager().getFragments().get(0).onRequestPermissionsResult(42,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{android.content.pm.PackageManager.PERMISSION_DENIED});
        idle();
        // null: no screen was started after the refusal, so no workout began.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void theManageScreenChangesTheSportList() {
        tab.requireView().findViewById(R.id.tv_manager).performClick();
        ManagerSportActivity manage = open(ManagerSportActivity.class);
        // Enabled rows read "−  " plus the name and option rows "+  " plus the name; the label
        // must match a row's text exactly.
        row(manage, R.id.rv_enable_motion, "−  Walk").performClick();
        row(manage, R.id.rv_option_motion, "+  Hiking").performClick();
        manage.findViewById(R.id.toolbar_save).performClick();
        // Taking off Walk and adding Hiking stores 2:6:4, colon-separated model numbers in list
        // order.
        assertEquals("2:6:4", PrefsHelper.INSTANCE.getString("SPORT_MODEL", ""));
        // The manage screen's result is handed to the tab by hand with request code 1, which
        // rebuilds its list.
        tab.onActivityResult(1, shadowOf(manage).getResultCode(), shadowOf(manage).getResultIntent());
        idle();
        // The list holds 100 ahead of the stored 2, 6 and 4, so it is not taken from SPORT_MODEL
        // alone.
        assertEquals(Arrays.asList(100, 2, 6, 4), tab.sportTypeList.stream().map(b -> b.getType()).collect(java.util.stream.Collectors.toList()));
    }

    @Test
    public void theLastSportCannotBeTakenOff() {
        // A list of one model, 6 (Cycling).
        PrefsHelper.INSTANCE.putValue("SPORT_MODEL", "6");
        tab.requireView().findViewById(R.id.tv_manager).performClick();
        ManagerSportActivity manage = open(ManagerSportActivity.class);
        row(manage, R.id.rv_enable_motion, "−  Cycling").performClick();
        assertEquals(manage.getString(R.string.last_one_tip), ShadowToast.getTextOfLatestToast());
        // Removing it shows the last_one_tip toast and selectedSports still holds 6.
        assertEquals(Arrays.asList(6), manage.selectedSports);
    }

    @Test
    public void aWorkoutCountsDownThenGrowsWithEachFix() {
        GpsSportActivity gps = startWorkout();
        // The countdown spoke 3, 2, 1 and GO during the four clock seconds of startWorkout.
        assertEquals(Arrays.asList("3", "2", "1", "GO"), shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getSpokenTextList());
        clock.advanceTimeBy(5, TimeUnit.SECONDS);
        idle();
        // Five more seconds on clock show as 00:00:05, so the shown time starts from zero after
        // GO.
        assertEquals("00:00:05", text(gps, R.id.ttv_sport_time));
        // Three fixes 0.001 degrees of latitude apart on one meridian.
        walk(52.5200, 52.5210, 52.5220);
        assertEquals(3, gps.routePoints.size());
        // 0.001 degrees of latitude is about 0.111 km, so two legs give about 0.222 km, shown
        // rounded as 0.22 km.
        assertEquals(0.222f, gps.distanceKm, 0.001f);
        assertTrue(text(gps, R.id.tv_sport_distance).contains("0.22 km"));
    }

    @Test
    public void aLongPressEndsAndSavesTheWorkout() {
        GpsSportActivity gps = startWorkout();
        // Two fixes give one leg of about 0.111 km, the distance saved below.
        walk(52.5200, 52.5210);
        gps.findViewById(R.id.iv_pause).performClick();
        hold(gps.findViewById(R.id.lpv_long_click_end));
        // The only SportBean is this workout, as clean emptied the table after the last test.
        SportBean saved = Realm.getDefaultInstance().where(SportBean.class).findFirst();
        assertEquals(0.111f, saved.getDistance(), 0.001f);
        // No sport was picked on the tab, and the saved workout is model 2.
        assertEquals(2, saved.getModel());
        assertTrue(gps.isFinishing());
    }

    @Test
    public void aShortWorkoutEndsWithoutBeingSaved() {
        GpsSportActivity gps = startWorkout();
        gps.findViewById(R.id.iv_pause).performClick();
        hold(gps.findViewById(R.id.lpv_long_click_end));
        assertTrue(gps.isFinishing());
        // With no fixes and no time on clock after the countdown, ending stores no SportBean.
        assertEquals(0, Realm.getDefaultInstance().where(SportBean.class).count());
    }

    @Test
    public void stepsTakenWhilePausedAreNotCounted() {
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        // Registered before the workout starts, so the counter is present when the workout looks
        // for it.
        Sensor counter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
        shadowOf(sensors).addSensor(counter);
        GpsSportActivity gps = startWorkout();
        step(sensors, counter, 1000, 1010);
        gps.findViewById(R.id.iv_pause).performClick();
        step(sensors, counter, 1050);
        gps.findViewById(R.id.iv_restart).performClick();
        step(sensors, counter, 1060, 1065);
        // Only 1000→1010 (10) and 1060→1065 (5) count; the 50 steps between 1010 and 1060, taken
        // around the pause, are left out.
        assertEquals(15, gps.getTotalStep());
    }

    /** The phone's step counter reports these totals since its boot. */
    private static void step(SensorManager sensors, Sensor counter, float... totals) {
        for (float total : totals) {
            // Each total goes out as its own event to every registered listener, in order.
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(counter, new float[]{total}).build());
        }
    }

    @Test
    public void theMotionSettingsChooseTheStatsTheWorkoutShows() {
        tab.requireView().findViewById(R.id.iv_settings).performClick();
        MotionSettingsActivity settings = open(MotionSettingsActivity.class);
        // The switch is toggled by a touch pair; turning it off stores IS_SHOW_DISTANCE as false.
        tap(settings.findViewById(R.id.sb_show_distance));
        assertFalse(PrefsHelper.INSTANCE.getBoolean("IS_SHOW_DISTANCE", true));
        GpsSportActivity gps = startWorkout();
        // Distance is hidden on the workout screen while calories stay shown.
        assertEquals(View.GONE, gps.findViewById(R.id.tv_sport_distance).getVisibility());
        assertEquals(View.VISIBLE, gps.findViewById(R.id.tv_sport_kcal).getVisibility());
    }

    @Test
    public void theMotionSettingsSetTheVoicePrompts() {
        tab.requireView().findViewById(R.id.iv_settings).performClick();
        MotionSettingsActivity settings = open(MotionSettingsActivity.class);
        ((NavigationTabStrip) settings.findViewById(R.id.nts_sport_goal)).getChildAt(1).performClick();
        idle();
        ((PickerScrollView) settings.findViewById(R.id.pv_test)).setCurrentItem(2);
        idle();
        // Picker item 2 stores 30 minutes as 1800 seconds.
        assertEquals(30 * 60, PrefsHelper.INSTANCE.getInt("VOICE_TIME", 0));
        // The sixth goal on is an hour or more: shown in hours, stored in seconds.
        ((PickerScrollView) settings.findViewById(R.id.pv_test)).setCurrentItem(6);
        idle();
        assertEquals("01:10:00", text(settings, R.id.tv_text_main));
        // Item 6 shows 01:10:00 and stores 70 × 60 = 4200 seconds.
        assertEquals(70 * 60, PrefsHelper.INSTANCE.getInt("VOICE_TIME", 0));
        tap(settings.findViewById(R.id.sb_voice_setting));
        assertFalse(PrefsHelper.INSTANCE.getBoolean("IS_VOICE_OPEN", true));
        // With voice off, IS_VOICE_OPEN is false and the broadcast settings block is hidden.
        assertEquals(View.GONE, settings.findViewById(R.id.ll_motion_setting_broadcast).getVisibility());
    }

    /** The stand-in watch mirrors the workout: it gets the start, the live data and the pause; its own pause and resume reach the phone. */
    @Test
    public void theWatchFollowsTheWorkoutAndCanPauseAndResumeIt() throws Exception {
        // Clears any earlier bind, so the connect screen has to find the watch in range.
        ConnectTest.forgetWatch();
        Watch watch = ConnectTest.watchInRange();
        try {
            ConnectActivity connect = Robolectric.buildActivity(ConnectActivity.class).setup().get();
            StartApp.onTop(connect);
            waitFor(() -> connect.findViewById(R.id.tv_device_name) != null);
            ((View) connect.findViewById(R.id.tv_device_name).getParent()).performClick();
            waitFor(() -> BluetoothConnectionManager.getInstance3().isConnected());
            GpsSportActivity gps = startWorkout();
            waitFor(() -> gps.castUnavailable);
            assertEquals("running", watch.workout);
            clock.advanceTimeBy(3, TimeUnit.SECONDS);
            // After three clock seconds, index 3 of the live data the watch received must read 3.
            waitFor(() -> watch.liveData != null && watch.liveData[3] == 3);
            gps.findViewById(R.id.iv_pause).performClick();
            waitFor(() -> "paused".equals(watch.workout));
            watch.request("resume");
            // A resume from the watch brings back the phone's pause button.
            waitFor(() -> gps.findViewById(R.id.iv_pause).getVisibility() == View.VISIBLE);
            watch.request("pause");
            // A pause from the watch shows the restart button, the phone's paused state.
            waitFor(() -> gps.findViewById(R.id.iv_restart).getVisibility() == View.VISIBLE);
        } finally {
            // Runs even when a wait or assertion fails, so no later test starts with a bound
            // watch.
            ConnectTest.forgetWatch();
        }
    }

    /** Start on the Sport tab opens the workout; the phone's speech engine answers and the countdown runs out. */
    private GpsSportActivity startWorkout() {
        tab.requireView().findViewById(R.id.btn_start).performClick();
        GpsSportActivity gps = open(GpsSportActivity.class);
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        // Four clock seconds cover the 3, 2, 1, GO countdown, after which the detail panel must be
        // visible.
        clock.advanceTimeBy(4, TimeUnit.SECONDS);
        idle();
        assertEquals(View.VISIBLE, gps.findViewById(R.id.rl_sport_detail).getVisibility());
        return gps;
    }

    /** The phone's GPS reports these latitudes on one meridian. */
    private void walk(double... latitudes) {
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        for (double lat : latitudes) {
            // Two seconds of main-looper time pass before each fix, so the fixes are spaced in
            // time.
            shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            fix.setLatitude(lat);
            fix.setLongitude(13.405);
            fix.setTime(System.currentTimeMillis());
            // Wall time and elapsed realtime are both set to now, in the simulated clocks.
            fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            // Delivered to every listener registered for location updates, then idle lets the
            // screen update.
            shadowOf(manager).simulateLocation(fix);
            idle();
        }
    }

    /**
     * Down, two seconds of looper time, then up, so the long-press end control sees a hold far
     * longer than a tap.
     */
    private void hold(View v) {
        long down = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        // The up event carries the current uptime, taken after the two-second idle.
        v.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 10, 0));
    }

    private void tap(View v) {
        long down = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 10, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        idle();
    }

    /**
     * Idles first so a pending start is recorded, then takes the next started intent and fails
     * unless it targets screen.
     */
    private Intent started(Class<?> screen) {
        idle();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /**
     * Builds the screen from its own start intent, so it sees the extras it was started with.
     */
    private <T extends Activity> T open(Class<T> screen) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, started(screen)).setup();
        idle();
        return controller.get();
    }

    private View row(int list, String shown) {
        return row(tab.requireActivity(), list, shown);
    }

    /** The row of a list that shows this text. */
    private static View row(Activity screen, int list, String shown) {
        RecyclerView rows = screen.findViewById(list);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 2000);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (shown.equals(((TextView) row).getText().toString())) return row;
        }
        throw new AssertionError("no row " + shown);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Runs every main-looper task due now without moving the clock, unlike idleFor.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the app run until [done] holds (at most 10 s). */
    private static void waitFor(BooleanSupplier done) {
        StartApp.waitFor(done);
    }
}
