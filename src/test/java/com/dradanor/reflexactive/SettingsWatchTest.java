package com.dradanor.reflexactive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dradanor.orunningplus.function.connect.ConnectActivity;
import com.dradanor.orunningplus.function.main.MainActivity;
import com.dradanor.orunningplus.function.main.icMiraRio.icCustomSetting.WatchSettingsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.function.BooleanSupplier;

import app.device.BluetoothConnectionManager;
import app.device.DeviceManager;
import app.device.DeviceRepository;
import app.util.PrefsHelper;
import watchsim.Watch;

/** Unbind, factory reset and find-watch, started from the Main screen's Settings tab against the bound stand-in watch. */
@RunWith(RobolectricTestRunner.class)
public class SettingsWatchTest {
    private Watch watch;
    private List<ServiceController<?>> services;
    private ActivityController<MainActivity> main;
    private View tab;

    @Before
    public void bindTheWatchAndOpenTheSettingsTab() throws Exception {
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
        idle(6000);
        assertTrue(BluetoothConnectionManager.getInstance3().isConnected());

        PrefsHelper.INSTANCE.putValue("PP_VERSION", Float.MAX_VALUE);
        main = Robolectric.buildActivity(MainActivity.class).setup();
        StartApp.onTop(main.get());
        main.get().findViewById(R.id.tab_settings).performClick();
        idle(500);
        tab = main.get().getSettingsFragment().requireView();
    }

    @After
    public void leave() {
        main.destroy();
        watch.dropLink();
        idle(3000);
        services.forEach(ServiceController::destroy);
        BluetoothConnectionManager.getInstance3().resetDevice();
        StartApp.unbindTimeoutPassed();
    }

    @Test
    public void disconnectUnbindsTheWatchAndForgetsIt() {
        tab.findViewById(R.id.rl_settings_disconn_novel).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.positive).performClick();
        waitFor(() -> watch.received.contains("04/42"));
        assertNull("the watch is free of this phone", watch.boundPhone);
        assertFalse(DeviceRepository.getInstance().getDeviceInfo().isBind());
        assertFalse(BluetoothConnectionManager.getInstance3().isConnected());
    }

    @Test
    public void resetFromTheWatchSettingsResetsTheWatch() {
        tab.findViewById(R.id.rl_smartWatch_novel).performClick();
        Intent next = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(WatchSettingsActivity.class.getName(), next.getComponent().getClassName());
        WatchSettingsActivity settings = Robolectric.buildActivity(WatchSettingsActivity.class, next).setup().get();
        settings.findViewById(R.id.rl_reset).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.positive).performClick();
        waitFor(() -> watch.resets == 1);
        assertTrue(PrefsHelper.INSTANCE.getBoolean("is_reset", false));
    }

    @Test
    public void theFindRowMakesTheWatchRing() {
        RecyclerView rows = tab.findViewById(R.id.rv_settings);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 4000);
        View find = rows.findViewHolderForAdapterPosition(4).itemView;
        assertEquals(main.get().getString(R.string.settings_find), ((android.widget.TextView) find.findViewById(R.id.tv_item)).getText().toString());
        find.performClick();
        waitFor(() -> watch.rings == 1);
    }

    private static void idle(long ms) {
        StartApp.idle(ms);
    }

    /** Lets the main looper and the app's worker threads run until [done] holds (at most 5 s). */
    private static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) {
            idle(200);
            try { Thread.sleep(100); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
        assertTrue(done.getAsBoolean());
    }
}
