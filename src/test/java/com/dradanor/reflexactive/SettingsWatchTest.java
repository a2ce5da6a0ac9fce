/*
 * Each test clears any earlier bind, binds the simulated watch through ConnectTest, opens
 * MainActivity's Settings tab and keeps the tab's root view, so every test acts from the same
 * bound state and screen. Tests click views and then read the Watch object's recorded state
 * (commands received, bound phone, reset and ring counters) or the app's singletons and
 * preferences. Effects that arrive asynchronously are awaited with StartApp.waitFor rather than
 * asserted at once. Teardown destroys MainActivity and clears the bind again, so the next test's
 * setup does not meet a leftover bind.
 */
package com.dradanor.reflexactive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradanor.orunningplus.function.main.MainActivity;
import com.dradanor.orunningplus.function.main.icMiraRio.icCustomSetting.WatchSettingsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.agps.AgpsDownloader;
import app.device.BluetoothConnectionManager;
import app.device.DeviceRepository;
import app.util.PrefsHelper;
import watchsim.Watch;

/**
 * Unbind (and a new bind after it), factory reset, find-watch and the watch card's battery level, started from the Main screen's Settings tab against the bound
 * stand-in watch (bound in each test: the tab shows the watch the app's store holds, and each test's
 * Application starts with an empty store).
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsWatchTest {
    /**
     * The watch bound in setup; tests read its counters and received commands to see what the app
     * sent it.
     */
    private Watch watch;
    private ActivityController<MainActivity> main;
    /**
     * Root view of the Settings fragment; every row and card is looked up inside it.
     */
    private View tab;

    @Before
    public void bindTheWatchAndOpenTheSettingsTab() throws Exception {
        // Clears a bind left from an earlier test, so bindWatch starts from an unbound watch.
        ConnectTest.forgetWatch();
        watch = ConnectTest.bindWatch();
        main = Robolectric.buildActivity(MainActivity.class).setup();
        StartApp.onTop(main.get());
        main.get().findViewById(R.id.tab_settings).performClick();
        // The fragment's view appears only after the tab click is processed, and requireView below
        // throws if it is still null.
        StartApp.waitFor(() -> main.get().getSettingsFragment().getView() != null);
        tab = main.get().getSettingsFragment().requireView();
    }

    @After
    public void leave() {
        main.destroy();
        // Forgetting the watch last leaves both the store and the Watch unbound for the next
        // setup.
        ConnectTest.forgetWatch();
    }

    @Test
    public void disconnectUnbindsTheWatchAndForgetsIt() {
        tab.findViewById(R.id.rl_settings_disconn_novel).performClick();
        // getLatestDialog is the confirmation the disconnect row just showed; its positive button
        // confirms the unbind.
        ShadowDialog.getLatestDialog().findViewById(R.id.positive).performClick();
        // The unbind goes out asynchronously, so the checks below only hold once the watch has a
        // command beginning 04/42.
        StartApp.waitFor(() -> watch.received.contains("04/42"));
        // Checked on three sides: the watch itself, the app's stored device info and the
        // connection manager.
        assertNull("the watch is free of this phone", watch.boundPhone);
        assertFalse(DeviceRepository.getInstance().getDeviceInfo().isBind());
        assertFalse(BluetoothConnectionManager.getInstance3().isConnected());
        // The AGPS check that the connect scheduled (BleService, 30 s later) runs with no watch.
        AgpsDownloader.INSTANCE.run();

        // A new bind from the connect screen binds the watch again and syncs it.
        ConnectTest.bindFromConnectScreen();
        assertTrue(DeviceRepository.getInstance().getDeviceInfo().isBind());
        // received keeps every command for the whole test, so this count also includes what the
        // watch got during setup's bind.
        assertEquals(2, watch.received.stream().filter(c -> c.startsWith("04/44")).count());
    }

    @Test
    public void theWatchCardShowsTheBatteryLevelTheWatchReports() {
        TextView battery = tab.findViewById(R.id.tv_battery);
        // Before any report the card shows the level the watch had at bind time, as the number
        // followed by %.
        assertEquals(watch.battery + "%", battery.getText().toString());
        watch.request("battery=42");
        // After the watch reports battery=42 the text updates asynchronously to exactly "42%".
        StartApp.waitFor(() -> "42%".equals(battery.getText().toString()));
    }

    @Test
    public void resetFromTheWatchSettingsResetsTheWatch() {
        tab.findViewById(R.id.rl_smartWatch_novel).performClick();
        // The row only starts WatchSettingsActivity through an intent; the test builds that screen
        // from the recorded intent so it gets the same extras.
        Intent next = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(WatchSettingsActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<WatchSettingsActivity> settings = Robolectric.buildActivity(WatchSettingsActivity.class, next).setup();
        settings.get().findViewById(R.id.rl_reset).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.positive).performClick();
        // resets counts factory resets the watch performed; the wait needs exactly one.
        StartApp.waitFor(() -> watch.resets == 1);
        assertTrue(PrefsHelper.INSTANCE.getBoolean("is_reset", false));
        // Destroyed here because teardown only destroys MainActivity.
        settings.destroy();
    }

    @Test
    public void theFindRowMakesTheWatchRing() {
        RecyclerView rows = tab.findViewById(R.id.rv_settings);
        // RecyclerView creates no rows until it is measured and laid out; 4000 pixels of height
        // lets the row at adapter position 4 be bound, otherwise findViewHolderForAdapterPosition
        // returns null.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 4000);
        View find = rows.findViewHolderForAdapterPosition(4).itemView;
        // Confirms position 4 is the find row before clicking, so a reordered list fails here
        // rather than as a timeout.
        assertEquals(main.get().getString(R.string.settings_find), ((android.widget.TextView) find.findViewById(R.id.tv_item)).getText().toString());
        // Taken before the click, so the wait needs exactly one more ring whatever setup caused.
        int rings = watch.rings;
        find.performClick();
        StartApp.waitFor(() -> watch.rings == rings + 1);
    }
}
