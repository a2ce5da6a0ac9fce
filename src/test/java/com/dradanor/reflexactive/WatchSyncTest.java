package com.dradanor.reflexactive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Configuration;

import com.dradanor.orunningplus.bean.DeviceInfo;
import com.dradanor.orunningplus.bean.HeartRateBean;
import com.dradanor.orunningplus.bean.RemindBean;
import com.dradanor.orunningplus.bean.SportBean;
import com.dradanor.orunningplus.bean.StepBean;
import com.dradanor.orunningplus.function.main.MainActivity;
import com.dradanor.orunningplus.function.main.clockface.DialContainerFragment;
import com.vicpin.krealmextensions.RealmExtensionsKt;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.LocalDate;
import java.util.List;
import java.util.Locale;

import app.device.BluetoothConnectionManager;
import app.device.DeviceRepository;
import app.util.PrefsHelper;
import watchsim.Watch;

/**
 * What the app reads from and sends to the bound stand-in watch. Each test has a new Application
 * and so an empty store: what the connect stores is seen in the test that binds; the link outlives
 * the test (the app's managers hold it), so tests that only use the link share one bound watch.
 */
@RunWith(RobolectricTestRunner.class)
public class WatchSyncTest {
    private static Watch watch;

    private static void bind() throws Exception {
        ConnectTest.forgetWatch();
        watch = ConnectTest.bindWatch();
    }

    /** The watch bound earlier in the class, while its link is up; else it is bound now. */
    private static void linked() throws Exception {
        if (watch != null && watch == Watch.current() && BluetoothConnectionManager.getInstance3().isConnected()) {
            ConnectTest.startServices();
        } else {
            bind();
        }
    }

    @After
    public void closeServices() {
        ConnectTest.closeServices();
    }

    @AfterClass
    public static void forgetTheWatch() {
        ConnectTest.forgetWatch();
        watch = null;
    }

    @Test
    public void theConnectStoresWhatTheWatchIsAndSettingsGoBothWays() throws Exception {
        bind();
        DeviceInfo info = DeviceRepository.getInstance().getDeviceInfo();
        assertEquals(Integer.valueOf(87), info.getBattery());
        assertEquals("1.4.2", info.getVersion());
        assertEquals(watch.functions, PrefsHelper.INSTANCE.getInt("oplayer_device_function", 0));
        assertTrue(watch.received.toString(), watch.received.stream().anyMatch(c -> c.startsWith("02/21 ")));
        assertEquals("24-hour clock pushed", 1, watch.settings[54]);
        List<RemindBean> alarms = RealmExtensionsKt.query(new RemindBean(), q -> { q.equalTo("remind", false); return null; });
        assertTrue(alarms.stream().anyMatch(a -> a.getStartHour() == 7 && a.getStartMinute() == 30 && a.getOpen()));
        assertTrue(PrefsHelper.INSTANCE.getBoolean("IS_RAISE", false));
    }

    @Test
    public void theConnectSyncStoresTheWatchHistoryAndWorkouts() throws Exception {
        bind();
        int today = LocalDate.now().getDayOfMonth();
        assertTrue(RealmExtensionsKt.queryAll(new StepBean()).stream().anyMatch(s -> s.getDay() == today));
        // A past day's total is the sum of the watch's hours (it sends them as running totals).
        LocalDate yesterday = LocalDate.now().minusDays(1);
        int watchTotal = java.util.Arrays.stream(watch.steps.get(yesterday)).sum();
        assertTrue(RealmExtensionsKt.queryAll(new StepBean()).stream().anyMatch(s -> !s.isHistory() && s.getDay() == yesterday.getDayOfMonth()
                && s.getStep() == watchTotal));
        // Last night (00:10 light, 02:00 deep, 05:30 light, 07:00 up) is filed under the day before, where the Today tab reads it.
        com.dradanor.orunningplus.bean.SleepBean night = app.device.HealthDataStore.Writer.getSleep(app.util.DateUtils.Companion.getYesterday(new java.util.Date()));
        assertEquals(210, night.getDeepSleep());
        assertEquals(200, night.getLightSleep());
        List<HeartRateBean> rates = RealmExtensionsKt.queryAll(new HeartRateBean());
        assertTrue(rates.toString(), rates.stream().anyMatch(r -> r.isHistory() && r.getDay() == today && r.getHour() == 8 && r.getHeartrate() == 68));
        List<SportBean> sports = RealmExtensionsKt.queryAll(new SportBean());
        assertTrue(sports.toString(), sports.stream().anyMatch(w -> w.getDay() == today && w.getStep() == 6100
                && w.getSportTime() == 1800 && w.getDistance() == 5.23f && w.getAvgHeart() == 132));
    }

    @Test
    public void aLiveHeartRateIsStored() throws Exception {
        linked();
        watch.pushHeartRate(97);
        StartApp.waitFor(() -> RealmExtensionsKt.queryAll(new HeartRateBean()).stream().anyMatch(r -> !r.isHistory() && r.getHeartrate() == 97));
    }

    @Test
    public void theDialsTabShowsOnceTheWatchReportsItsDials() throws Exception {
        linked();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(MainScreenTest.tapEveryTab(main.get()).get(R.id.tab_clockface) instanceof DialContainerFragment);
        main.destroy();
    }

    @Test
    public void aSystemLanguageChangeReachesTheWatchAndTheApp() throws Exception {
        linked();
        Configuration config = new Configuration(RuntimeEnvironment.getApplication().getResources().getConfiguration());
        Locale before = config.getLocales().get(0);
        config.setLocale(Locale.JAPAN);
        RuntimeEnvironment.getApplication().onConfigurationChanged(config);
        StartApp.waitFor(() -> watch.settings[53] == 2);
        assertEquals("the app follows the system's language", Locale.JAPAN,
                RuntimeEnvironment.getApplication().getResources().getConfiguration().getLocales().get(0));
        // The phone's language goes back: the next test finds the system as it was.
        config.setLocale(before);
        RuntimeEnvironment.getApplication().onConfigurationChanged(config);
        StartApp.waitFor(() -> watch.settings[53] != 2);
    }
}
