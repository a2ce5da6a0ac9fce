/*
 * Robolectric tests that check that the hour format, the units and the language reach a watch
 * bound through ConnectTest before each test. Each test drives a screen or sends the application a
 * configuration change, then polls with StartApp.waitFor until watch.received holds the expected
 * command, because the commands reach the watch only later. leave destroys the opened screens,
 * unbinds the watch and puts back the default locale, the locale override and the captured system
 * locale.
 */
package com.dradanor.reflexactive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.res.Configuration;

import androidx.recyclerview.widget.RecyclerView;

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

import java.util.List;
import java.util.Locale;

import app.device.BluetoothConnectionManager;
import app.locale.LocalePrefs;
import app.locale.SystemLocaleListener;
import app.util.PrefsHelper;
import watchsim.Watch;

/** The 12-hour time, the units and the language reach the bound stand-in watch. */
@RunWith(RobolectricTestRunner.class)
public class FormatsWatchTest {
    /**
     * The watch bound for the current test; its received list collects the command strings it got,
     * matched here by contains or startsWith.
     */
    private Watch watch;
    private final Locale locale = Locale.getDefault();
    /**
     * A static field, captured per test so leave can restore it after a configuration change
     * alters it.
     */
    private final Locale system = SystemLocaleListener.systemLocale;
    private final List<ActivityController<?>> opened = new java.util.ArrayList<>();

    private <T extends android.app.Activity> T open(Class<T> screen) {
        // Built with no intent, then setup so the screen's views and listeners are live before a
        // click.
        ActivityController<T> controller = Robolectric.buildActivity(screen).setup();
        opened.add(controller);
        return controller.get();
    }

    @Before
    public void bindTheWatch() throws Exception {
        watch = ConnectTest.bindWatch();
        // Connection is asserted first, then the commands from connecting are cleared, so only
        // commands caused by the test can match.
        assertTrue(BluetoothConnectionManager.getInstance3().isConnected());
        watch.received.clear();
    }

    @After
    public void leave() {
        opened.forEach(ActivityController::destroy);
        ConnectTest.forgetWatch();
        LocalePrefs.locale = null;
        Locale.setDefault(locale);
        SystemLocaleListener.systemLocale = system;
    }

    @Test
    public void theWatchOptionsHourSwitchSetsTheWatchTo12Hours() {
        SettingDeviceActivity options = open(SettingDeviceActivity.class);
        ((SwitchButton) options.findViewById(R.id.sb_hour)).setChecked(true);
        // Both the stored preference and the exact command string must appear; each is polled,
        // since neither is in place right after setChecked.
        StartApp.waitFor(() -> PrefsHelper.INSTANCE.getBoolean("IS_12HOURFORMAT", false));
        StartApp.waitFor(() -> watch.received.contains("02/24 00"));
    }

    @Test
    public void theUnitsReachTheWatchTogether() {
        UnitSetActivity units = open(UnitSetActivity.class);
        // Imperial and Fahrenheit each produce their own command string; Celsius is then checked
        // only in the preferences, against a default of 1 so the write is proven.
        units.findViewById(R.id.rl_imperial).performClick();
        StartApp.waitFor(() -> watch.received.contains("02/26 0100"));
        units.findViewById(R.id.rl_fahrenheit).performClick();
        assertEquals("1 is Fahrenheit", 1, PrefsHelper.INSTANCE.getInt("CURR_UNIT_TEMP", 0));
        StartApp.waitFor(() -> watch.received.contains("02/26 0101"));
        units.findViewById(R.id.rl_celsius).performClick();
        assertEquals(0, PrefsHelper.INSTANCE.getInt("CURR_UNIT_TEMP", 1));
    }

    @Test
    public void theWatchTakesTheNewLanguageWhenItConnectsAgain() {
        LanguageSetActivity screen = open(LanguageSetActivity.class);
        RecyclerView list = screen.findViewById(R.id.rv_language);
        // Laid out for the same reason as in the format tests: holders exist only after layout.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        list.findViewHolderForAdapterPosition(3).itemView.performClick(); // Deutsch
        // The link is dropped, the service connects the bound watch again, and the watch gets the
        // language with the clock (02/21, language 4: German).
        StartApp.waitFor(() -> watch.received.stream().anyMatch(c -> c.startsWith("02/21 04")));
        // After the drop and reconnect, the link is up again.
        assertTrue(BluetoothConnectionManager.getInstance3().isConnected());
    }

    @Test
    public void followingTheSystemTheAppAndTheWatchTakeItsNewLanguage() {
        Application app = RuntimeEnvironment.getApplication();
        // A copy of the current configuration with only the locale changed to German, handed to
        // the application as if the system language had changed.
        Configuration german = new Configuration(app.getResources().getConfiguration());
        german.setLocale(Locale.GERMANY);
        app.onConfigurationChanged(german);
        StartApp.waitFor(() -> watch.received.stream().anyMatch(c -> c.startsWith("02/21 04")));
        // The application's strings follow the new system language too, not only the watch.
        assertEquals("Einstellungen", app.getString(R.string.main_tab_settings));
    }
}
