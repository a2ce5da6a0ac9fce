package com.dradanor.reflexactive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import com.dradanor.orunningplus.bean.DeviceInfo;
import com.dradanor.orunningplus.bean.HeartRateBean;
import com.dradanor.orunningplus.bean.RemindBean;
import com.dradanor.orunningplus.bean.SportBean;
import com.dradanor.orunningplus.bean.StepBean;
import com.dradanor.orunningplus.function.connect.ConnectActivity;
import com.dradanor.orunningplus.function.connect.SyncLoadingActivity;
import com.dradanor.orunningplus.function.main.MainActivity;
import com.vicpin.krealmextensions.RealmExtensionsKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import java.time.LocalDate;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.device.BluetoothConnectionManager;
import app.device.DeviceManager;
import app.device.DeviceRepository;
import app.util.PrefsHelper;
import watchsim.Watch;

/** Connecting the stand-in OPLAYER watch from the connect screen, and what the app keeps of it. */
@RunWith(RobolectricTestRunner.class)
public class ConnectTest {
    private Watch watch;
    private ConnectActivity screen;
    private ActivityController<ConnectActivity> controller;
    private List<ServiceController<?>> services;

    @Before
    public void openConnectScreenWithWatchInRange() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The managers and the store outlive a test: start from a phone with no watch bound and no link open.
        BluetoothConnectionManager.getInstance3().resetDevice();
        DeviceManager.getBluetoothManager().bleConnection.disconnect();
        // Each test has its own Bluetooth adapter: the link takes this test's.
        DeviceManager.getBluetoothManager().bleConnection.initialize();
        watch = Watch.putInRange();
        shadowOf(app).grantPermissions(StartApp.WATCH_PERMISSIONS);
        services = StartApp.startServices(app);
        controller = Robolectric.buildActivity(ConnectActivity.class).setup();
        screen = controller.get();
        StartApp.onTop(screen);
        waitFor(() -> screen.findViewById(R.id.tv_device_name) != null);
    }

    /** The app lives on between tests (its managers are singletons): the screen and the service close, the watch goes away and is forgotten. */
    @After
    public void leave() {
        controller.destroy();
        watch.dropLink();
        idle(3000);
        services.forEach(ServiceController::destroy);
        BluetoothConnectionManager.getInstance3().resetDevice();
        StartApp.unbindTimeoutPassed();
    }

    @Test
    public void theScanListsTheWatchUnderItsFamily() {
        assertEquals(Watch.NAME, text(R.id.tv_device_name));
        assertEquals(Watch.ADDRESS, text(R.id.tv_device_address));
        assertTrue(text(R.id.tv_title_type).startsWith("OPLAYER"));
    }

    @Test
    public void pickingTheWatchBindsItAndOpensTheSyncScreen() {
        connect();
        DeviceInfo info = DeviceRepository.getInstance().getDeviceInfo();
        assertTrue(info.isBind());
        assertEquals(Watch.ADDRESS, info.getBleAddress());
        assertEquals("DEVICE_OPLAYER", info.getDeviceType());
        assertTrue(BluetoothConnectionManager.getInstance3().isConnected());
        assertEquals("the watch is bound to this phone", PrefsHelper.INSTANCE.getString("DEVICE_MAC", ""), Watch.hex(watch.boundPhone));
        assertEquals(SyncLoadingActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aWatchBoundToAnotherPhoneIsRefused() {
        byte[] otherPhone = {1, 2, 3, 4, 5, 6};
        watch.boundPhone = otherPhone.clone();
        connect();
        assertFalse(DeviceRepository.getInstance().getDeviceInfo().isBind());
        assertArrayEquals(otherPhone, watch.boundPhone);
        assertEquals(screen.getString(R.string.device_state_fail), text(R.id.tvstate));
    }

    @Test
    public void batteryFirmwareAndFunctionsAreStored() {
        connect();
        DeviceInfo info = DeviceRepository.getInstance().getDeviceInfo();
        assertEquals(Integer.valueOf(87), info.getBattery());
        assertEquals("1.4.2", info.getVersion());
        assertEquals(watch.functions, PrefsHelper.INSTANCE.getInt("oplayer_device_function", 0));
    }

    @Test
    public void phoneSettingsArePushedAndTheWatchSettingsReadBack() {
        connect();
        assertTrue(watch.received.toString(), watch.received.stream().anyMatch(c -> c.startsWith("02/21 ")));
        assertEquals("24-hour clock pushed", 1, watch.settings[54]);
        assertTrue(watch.received.contains("02/2E"));
        List<RemindBean> alarms = RealmExtensionsKt.query(new RemindBean(), q -> { q.equalTo("remind", false); return null; });
        assertTrue(alarms.stream().anyMatch(a -> a.getStartHour() == 7 && a.getStartMinute() == 30 && a.getOpen()));
        assertTrue(PrefsHelper.INSTANCE.getBoolean("IS_RAISE", false));
    }

    @Test
    public void historySyncStoresTheWatchRecords() {
        connect();
        int today = LocalDate.now().getDayOfMonth();
        waitFor(() -> RealmExtensionsKt.queryAll(new StepBean()).stream().anyMatch(s -> s.getDay() == today));
        List<HeartRateBean> rates = RealmExtensionsKt.queryAll(new HeartRateBean());
        assertTrue(rates.toString(), rates.stream().anyMatch(r -> r.isHistory() && r.getDay() == today && r.getHour() == 8 && r.getHeartrate() == 68));
    }

    @Test
    public void theSyncImportsTheWatchWorkouts() {
        connect();
        int today = LocalDate.now().getDayOfMonth();
        List<SportBean> sports = RealmExtensionsKt.queryAll(new SportBean());
        assertTrue(sports.toString(), sports.stream().anyMatch(w -> w.getDay() == today && w.getStep() == 6100
                && w.getSportTime() == 1800 && w.getDistance() == 5.23f && w.getAvgHeart() == 132));
    }

    @Test
    public void theServiceReconnectsALostLink() {
        connect();
        watch.dropLink();
        waitFor(() -> !BluetoothConnectionManager.getInstance3().isConnected());
        waitFor(() -> BluetoothConnectionManager.getInstance3().isConnected() && watch.isConnected());
        assertTrue(DeviceRepository.getInstance().getDeviceInfo().isBind());
    }

    @Test
    public void theTodayHeaderFollowsTheLink() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StartApp.onTop(screen);
        TextView header = main.findViewById(R.id.tv_title);
        String notConnected = main.getString(R.string.main_watch_not_connected);
        assertTrue(header.getText().toString().endsWith(notConnected));
        connect();
        assertFalse(header.getText().toString().endsWith(notConnected));
    }

    @Test
    public void aLiveHeartRateIsStored() {
        connect();
        watch.pushHeartRate(97);
        waitFor(() -> RealmExtensionsKt.queryAll(new HeartRateBean()).stream().anyMatch(r -> !r.isHistory() && r.getHeartrate() == 97));
    }

    private void connect() {
        ((View) screen.findViewById(R.id.tv_device_name).getParent()).performClick();
        idle(6000);
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static void idle(long ms) {
        StartApp.idle(ms);
    }

    /** Lets the main looper and the app's worker threads run until [done] holds (at most 5 s, 10 s of the looper). */
    private static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) {
            idle(200);
            try { Thread.sleep(100); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
        assertTrue(done.getAsBoolean());
    }
}
