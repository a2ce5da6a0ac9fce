package com.dradanor.reflexactive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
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
import org.robolectric.android.controller.ServiceController;

import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import app.device.BluetoothConnectionManager;
import app.device.DeviceManager;
import app.locale.LocalePrefs;
import app.util.PrefsHelper;
import watchsim.Watch;

/** The 12-hour time, the units and the language reach the bound stand-in watch. */
@RunWith(RobolectricTestRunner.class)
public class FormatsWatchTest {
    private Watch watch;
    private List<ServiceController<?>> services;
    private final Locale locale = Locale.getDefault();

    @Before
    public void bindTheWatch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BluetoothConnectionManager.getInstance3().resetDevice();
        DeviceManager.getBluetoothManager().bleConnection.disconnect();
        DeviceManager.getBluetoothManager().bleConnection.initialize();
        watch = Watch.putInRange();
        shadowOf(app).grantPermissions(StartApp.WATCH_PERMISSIONS);
        services = StartApp.startServices(app);
        ConnectActivity connect = Robolectric.buildActivity(ConnectActivity.class).setup().get();
        StartApp.onTop(connect);
        waitFor(() -> connect.findViewById(R.id.tv_device_name) != null);
        ((View) connect.findViewById(R.id.tv_device_name).getParent()).performClick();
        StartApp.idle(6000);
        assertTrue(BluetoothConnectionManager.getInstance3().isConnected());
        watch.received.clear();
    }

    @After
    public void leave() {
        watch.dropLink();
        StartApp.idle(3000);
        services.forEach(ServiceController::destroy);
        BluetoothConnectionManager.getInstance3().resetDevice();
        StartApp.unbindTimeoutPassed();
        LocalePrefs.locale = null;
        Locale.setDefault(locale);
    }

    @Test
    public void theWatchOptionsHourSwitchSetsTheWatchTo12Hours() {
        SettingDeviceActivity options = Robolectric.buildActivity(SettingDeviceActivity.class).setup().get();
        ((SwitchButton) options.findViewById(R.id.sb_hour)).setChecked(true);
        StartApp.idle(1000);
        assertTrue(PrefsHelper.INSTANCE.getBoolean("IS_12HOURFORMAT", false));
        waitFor(() -> watch.received.contains("02/24 00"));
    }

    @Test
    public void theUnitsReachTheWatchTogether() {
        UnitSetActivity units = Robolectric.buildActivity(UnitSetActivity.class).setup().get();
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
        LanguageSetActivity screen = Robolectric.buildActivity(LanguageSetActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_language);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        list.findViewHolderForAdapterPosition(3).itemView.performClick(); // Deutsch
        // The link is dropped, the service connects the bound watch again, and the watch gets the
        // language with the clock (02/21, language 4: German).
        waitFor(() -> watch.received.stream().anyMatch(c -> c.startsWith("02/21 04")));
        assertTrue(BluetoothConnectionManager.getInstance3().isConnected());
    }

    /** Lets the main looper and the app's worker threads run until [done] holds (at most 10 s). */
    private static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) StartApp.idle(200);
        assertTrue(done.getAsBoolean());
    }
}
