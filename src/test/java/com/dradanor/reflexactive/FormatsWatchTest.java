package com.dradanor.reflexactive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.res.Configuration;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dradanor.orunningplus.function.connect.ConnectActivity;
import com.dradanor.orunningplus.function.language.LanguageSetActivity;
import com.dradanor.orunningplus.function.settingdevice.SettingDeviceActivity;
import com.dradanor.orunningplus.function.unit.UnitSetActivity;
import com.suke.widget.SwitchButton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import app.device.BluetoothConnectionManager;
import app.device.DeviceManager;
import app.locale.LocalePrefs;
import app.locale.SystemLocaleListener;
import app.util.PrefsHelper;
import watchsim.Watch;

/** The 12-hour time, the units and the language reach the bound stand-in watch. */
@RunWith(RobolectricTestRunner.class)
public class FormatsWatchTest {
    private Watch watch;
    private List<ServiceController<?>> services;
    private final Locale locale = Locale.getDefault();
    private final Locale system = SystemLocaleListener.systemLocale;
    private final List<ActivityController<?>> opened = new java.util.ArrayList<>();

    private <T extends android.app.Activity> T open(Class<T> screen) {
        ActivityController<T> controller = Robolectric.buildActivity(screen).setup();
        opened.add(controller);
        return controller.get();
    }

    @Before
    public void bindTheWatch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BluetoothConnectionManager.getInstance3().resetDevice();
        DeviceManager.getBluetoothManager().bleConnection.disconnect();
        DeviceManager.getBluetoothManager().bleConnection.initialize();
        watch = Watch.putInRange();
        shadowOf(app).grantPermissions(StartApp.WATCH_PERMISSIONS);
        services = StartApp.startServices(app);
        ActivityController<ConnectActivity> screen = Robolectric.buildActivity(ConnectActivity.class).setup();
        ConnectActivity connect = screen.get();
        StartApp.onTop(connect);
        waitFor(() -> connect.findViewById(R.id.tv_device_name) != null);
        ((View) connect.findViewById(R.id.tv_device_name).getParent()).performClick();
        StartApp.idle(6000);
        assertTrue(BluetoothConnectionManager.getInstance3().isConnected());
        screen.destroy(); // the connect screen is left
        watch.received.clear();
    }

    @After
    public void leave() {
        opened.forEach(ActivityController::destroy);
        watch.dropLink();
        StartApp.idle(3000);
        services.forEach(ServiceController::destroy);
        BluetoothConnectionManager.getInstance3().resetDevice();
        StartApp.unbindTimeoutPassed();
        LocalePrefs.locale = null;
        Locale.setDefault(locale);
        SystemLocaleListener.systemLocale = system;
        // The app's preferences live as long as the process: the next test class starts without these.
        PrefsHelper.INSTANCE.getPrefs().edit().clear().commit();
    }

    @Test
    public void theWatchOptionsHourSwitchSetsTheWatchTo12Hours() {
        SettingDeviceActivity options = open(SettingDeviceActivity.class);
        ((SwitchButton) options.findViewById(R.id.sb_hour)).setChecked(true);
        StartApp.idle(1000);
        assertTrue(PrefsHelper.INSTANCE.getBoolean("IS_12HOURFORMAT", false));
        waitFor(() -> watch.received.contains("02/24 00"));
    }

    @Test
    public void theUnitsReachTheWatchTogether() {
        UnitSetActivity units = open(UnitSetActivity.class);
        units.findViewById(R.id.rl_imperial).performClick();
        waitFor(() -> watch.received.contains("02/26 0100"));
        units.findViewById(R.id.rl_fahrenheit).performClick();
        assertEquals("1 is Fahrenheit", 1, PrefsHelper.INSTANCE.getInt("CURR_UNIT_TEMP", 0));
        waitFor(() -> watch.received.contains("02/26 0101"));
        units.findViewById(R.id.rl_celsius).performClick();
        assertEquals(0, PrefsHelper.INSTANCE.getInt("CURR_UNIT_TEMP", 1));
    }

    @Test
    public void theWatchTakesTheNewLanguageWhenItConnectsAgain() {
        LanguageSetActivity screen = open(LanguageSetActivity.class);
        RecyclerView list = screen.findViewById(R.id.rv_language);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        list.findViewHolderForAdapterPosition(3).itemView.performClick(); // Deutsch
        // The link is dropped, the service connects the bound watch again, and the watch gets the
        // language with the clock (02/21, language 4: German).
        waitFor(() -> watch.received.stream().anyMatch(c -> c.startsWith("02/21 04")));
        assertTrue(BluetoothConnectionManager.getInstance3().isConnected());
    }

    @Test
    public void followingTheSystemTheAppAndTheWatchTakeItsNewLanguage() {
        Application app = RuntimeEnvironment.getApplication();
        Configuration german = new Configuration(app.getResources().getConfiguration());
        german.setLocale(Locale.GERMANY);
        app.onConfigurationChanged(german);
        waitFor(() -> watch.received.stream().anyMatch(c -> c.startsWith("02/21 04")));
        assertEquals("Einstellungen", app.getString(R.string.main_tab_settings));
    }

    /** Lets the main looper and the app's worker threads run until [done] holds (at most 10 s). */
    private static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) StartApp.idle(200);
        assertTrue(done.getAsBoolean());
    }
}
