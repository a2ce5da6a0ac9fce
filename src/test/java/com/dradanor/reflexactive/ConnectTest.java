package com.dradanor.reflexactive;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dradanor.orunningplus.bean.DeviceInfo;
import com.dradanor.orunningplus.function.connect.ConnectActivity;
import com.dradanor.orunningplus.function.connect.SyncLoadingActivity;
import com.dradanor.orunningplus.function.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import java.util.ArrayList;
import java.util.List;

import app.device.BluetoothConnectionManager;
import app.device.DeviceManager;
import app.device.DeviceRepository;
import app.util.PrefsHelper;
import watchsim.Watch;

/**
 * Connecting the stand-in OPLAYER watch from the connect screen, and what the app keeps of it. The
 * static helpers bind and forget the watch for other tests.
 */
@RunWith(RobolectricTestRunner.class)
public class ConnectTest {
    private static final List<ServiceController<?>> services = new ArrayList<>();
    private Watch watch;
    private ActivityController<ConnectActivity> controller;
    private ConnectActivity screen;

    @Before
    public void openConnectScreenWithWatchInRange() throws Exception {
        forgetWatch();
        watch = watchInRange();
        controller = connectScreen();
        screen = controller.get();
    }

    @After
    public void leave() {
        controller.destroy();
        forgetWatch();
    }

    /** The stand-in watch in range of a phone with Bluetooth on and the connect screen's permissions allowed; the app's services run. */
    static Watch watchInRange() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Each test has its own Bluetooth adapter: the link takes this test's.
        DeviceManager.getBluetoothManager().bleConnection.initialize();
        Watch watch = Watch.putInRange();
        shadowOf(app).grantPermissions(StartApp.WATCH_PERMISSIONS);
        startServices();
        return watch;
    }

    /** Creates the services the app started in this test (the Application is new in each test). */
    static void startServices() throws Exception {
        services.addAll(StartApp.startServices(RuntimeEnvironment.getApplication()));
    }

    static void closeServices() {
        List<ServiceController<?>> open = new ArrayList<>(services);
        services.clear();
        open.forEach(ServiceController::destroy);
    }

    /** The connect screen, once its scan lists the watch. */
    static ActivityController<ConnectActivity> connectScreen() {
        ActivityController<ConnectActivity> connect = Robolectric.buildActivity(ConnectActivity.class).setup();
        StartApp.onTop(connect.get());
        StartApp.waitFor(() -> connect.get().findViewById(R.id.tv_device_name) != null);
        return connect;
    }

    /** Taps the listed watch, as a user does. */
    static void pick(ConnectActivity screen) {
        ((View) screen.findViewById(R.id.tv_device_name).getParent()).performClick();
    }

    /** The next activity the app starts, once it starts one of [cls]. */
    static Intent started(Class<?> cls) {
        Intent[] next = new Intent[1];
        StartApp.waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(cls.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    /** Binds the stand-in watch as a user does: the connect screen, a tap on the watch, the sync screen until it hands over to the main screen. */
    static Watch bindWatch() throws Exception {
        Watch watch = watchInRange();
        bindFromConnectScreen();
        return watch;
    }

    /** The connect screen, a tap on the listed watch, the sync screen until it hands over to the main screen. */
    static void bindFromConnectScreen() {
        ActivityController<ConnectActivity> connect = connectScreen();
        pick(connect.get());
        ActivityController<SyncLoadingActivity> sync = Robolectric.buildActivity(SyncLoadingActivity.class, started(SyncLoadingActivity.class)).setup();
        StartApp.onTop(sync.get());
        started(MainActivity.class);
        sync.destroy();
        connect.destroy();
    }

    /**
     * Back to a phone with no watch bound and no link: the app's services close, the connect screen's
     * 15 s of rescans and what the scans saw go, the link drops, the app forgets
     * the watch, and the unbind's timeout (DeviceManager's own timer, 1 s) is cancelled as the watch's
     * answer would; the preferences the watch filled go too.
     */
    static void forgetWatch() {
        closeServices();
        BluetoothConnectionManager manager = BluetoothConnectionManager.getInstance3();
        if (manager.connectDisposable != null) manager.connectDisposable.dispose();
        manager.stopScan();
        // A scan that ended on its own keeps what it saw, and the next one would list none of it again.
        manager.scanResults.clear();
        if (Watch.current() != null) Watch.current().dropLink();
        BluetoothConnectionManager.getInstance3().resetDevice();
        DeviceManager.getBluetoothManager().bleConnection.disconnect();
        StartApp.unbindTimeoutPassed();
        PrefsHelper.INSTANCE.getPrefs().edit().clear().commit();
    }

    @Test
    public void theScanListsTheWatchUnderItsFamily() {
        assertEquals(Watch.NAME, text(R.id.tv_device_name));
        assertEquals(Watch.ADDRESS, text(R.id.tv_device_address));
        assertTrue(text(R.id.tv_title_type).startsWith("OPLAYER"));
    }

    @Test
    public void pickingTheWatchBindsItAndTheSyncScreenShowsTheSyncUntilItEnds() {
        pick(screen);
        ActivityController<SyncLoadingActivity> sync = Robolectric.buildActivity(SyncLoadingActivity.class, started(SyncLoadingActivity.class)).setup();
        DeviceInfo info = DeviceRepository.getInstance().getDeviceInfo();
        assertTrue(info.isBind());
        assertEquals(Watch.ADDRESS, info.getBleAddress());
        assertEquals("DEVICE_OPLAYER", info.getDeviceType());
        assertEquals("the watch is bound to this phone", PrefsHelper.INSTANCE.getString("DEVICE_MAC", ""), Watch.hex(watch.boundPhone));

        TextView progress = sync.get().findViewById(R.id.loading_text);
        StartApp.waitFor(() -> progress.getText().toString().matches(".* \\d+ / \\d+"));
        started(MainActivity.class);
        String[] counts = progress.getText().toString().replaceAll(".* (\\d+) / (\\d+)$", "$1 $2").split(" ");
        assertEquals("it left once all of the round's commands were done", counts[1], counts[0]);
        sync.destroy();
    }

    @Test
    public void aWatchBoundToAnotherPhoneIsRefused() {
        byte[] otherPhone = {1, 2, 3, 4, 5, 6};
        watch.boundPhone = otherPhone.clone();
        pick(screen);
        String failed = screen.getString(R.string.device_state_fail);
        StartApp.waitFor(() -> failed.equals(text(R.id.tvstate)));
        assertFalse(DeviceRepository.getInstance().getDeviceInfo().isBind());
        assertArrayEquals(otherPhone, watch.boundPhone);
    }

    @Test
    public void theTodayHeaderFollowsTheLink() {
        ActivityController<MainActivity> mainScreen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mainScreen.get();
        StartApp.onTop(screen);
        TextView header = main.findViewById(R.id.tv_title);
        String notConnected = main.getString(R.string.main_watch_not_connected);
        assertTrue(header.getText().toString().endsWith(notConnected));
        pick(screen);
        StartApp.waitFor(() -> !header.getText().toString().endsWith(notConnected));
        mainScreen.destroy();
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
