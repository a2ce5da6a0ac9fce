/*
 * Checks BleService under Robolectric. Creating it publishes it on the Application and registers a
 * volume-change receiver and the locale listener; destroying it undoes each. After a bound watch
 * drops its link, the app is expected to reconnect unless auto-connect is off. The @After turns
 * auto-connect back on and forgets the watch through ConnectTest, so each test starts with no
 * watch bound.
 */
package com.dradanor.reflexactive;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.dradanor.orunningplus.OSportApplciation;
import com.dradanor.orunningplus.service.BleService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.time.Duration;

import app.device.BluetoothConnectionManager;
import app.device.DeviceManager;
import app.device.DeviceRepository;
import app.locale.LocaleManager;
import app.service.listeners.LanguageChangeListener;
import watchsim.Watch;

/** The background service: what it registers while it runs, and how it brings back a lost link. */
@RunWith(RobolectricTestRunner.class)
public class BleServiceTest {

    @After
    public void forgetTheWatch() {
        // One test turns auto-connect off; turning it back on here keeps that setting from
        // reaching the next test.
        DeviceManager.getBluetoothManager().setAutoConnect(true);
        ConnectTest.forgetWatch();
    }

    private static boolean hasVolumeReceiver() {
        // True while any receiver registered on the application matches the volume-change action;
        // the service is the one expected to add it and take it away.
        Intent volume = new Intent("android.media.VOLUME_CHANGED_ACTION");
        return !shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(volume).isEmpty();
    }

    @Test
    public void theServiceRegistersItsListenersWhileItRuns() {
        ServiceController<BleService> controller = Robolectric.buildService(BleService.class).create();
        OSportApplciation app = (OSportApplciation) RuntimeEnvironment.getApplication();
        // create() alone must be enough for the service to publish itself as app.bleService.
        assertSame(controller.get(), app.bleService);
        assertTrue(hasVolumeReceiver());
        assertTrue(LocaleManager.listener instanceof LanguageChangeListener);

        // Destroying the service must undo each of the three registrations checked above.
        controller.destroy();
        assertFalse(hasVolumeReceiver());
        assertNull(LocaleManager.listener);
        assertNull(app.bleService);
    }

    @Test
    public void theServiceReconnectsALostLink() throws Exception {
        Watch watch = ConnectTest.bindWatch();
        watch.dropLink();
        // First wait for the app to see the link lost, then for both sides connected again, so the
        // second wait cannot pass on the old link.
        StartApp.waitFor(() -> !BluetoothConnectionManager.getInstance3().isConnected());
        StartApp.waitFor(() -> BluetoothConnectionManager.getInstance3().isConnected() && watch.isConnected());
        // The reconnect must keep the binding.
        assertTrue(DeviceRepository.getInstance().getDeviceInfo().isBind());
    }

    @Test
    public void noReconnectWhileTheLinkIsNotToReopenOnItsOwn() throws Exception {
        Watch watch = ConnectTest.bindWatch();
        // As before a firmware update, which then owns the watch.
        DeviceManager.getBluetoothManager().setAutoConnect(false);
        // Closing the services stops their timer, so the one reconnect check is the one called by
        // hand below.
        ConnectTest.closeServices();
        watch.dropLink();
        StartApp.waitFor(() -> !BluetoothConnectionManager.getInstance3().isConnected());
        // The reconnect check the service's timer runs on a lost link; a reconnect would follow within seconds.
        BluetoothConnectionManager.getInstance3().checkConnState(true);
        // Ten seconds of main-looper time is more than a reconnect would need, so both sides still
        // apart means none was tried.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertFalse(watch.isConnected());
        assertFalse(BluetoothConnectionManager.getInstance3().isConnected());
    }
}
