/*
 * Runs the app's own server callers against the Server in serversim and checks both the requests
 * it received and the results the app kept. The setup saves the static identity and stored watch
 * info, then starts the server. It fills the phone identity by tapping through the permission
 * screen and stores a watch description whose version and platform code the requests carry.
 * Teardown stops the server and puts back the saved statics. One test drives the firmware check
 * through an EventBus event handled while BleService exists. The other runs a suspend call on its
 * own thread while the test thread idles.
 */
package com.dradanor.reflexactive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dradanor.orunningplus.OSportApplciation;
import com.dradanor.orunningplus.bean.CommonServerParameter;
import com.dradanor.orunningplus.bean.DeviceInfo;
import com.dradanor.orunningplus.function.welcome.PermissionActivity;
import com.dradanor.orunningplus.service.BleService;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;


import app.device.DeviceRepository;
import app.dial.custom.DialBinDownloader;
import app.dial.custom.DialStyleList;
import app.event.MessageEvent;
import app.util.PrefsHelper;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import serversim.Server;

/** The app's server calls answered by the stand-in server (stubs/serversim), through the app's own callers. */
@RunWith(RobolectricTestRunner.class)
public class ServerTest {
    /**
     * Static state that the setup replaces, saved here so stopServer can restore it.
     */
    private CommonServerParameter savedIdentity;
    private DeviceInfo savedWatch;

    @Before
    public void startServerAndFillThePhoneIdentity() {
        savedIdentity = OSportApplciation.commonServerParameter;
        // Saved before setDeviceInfo below overwrites it.
        savedWatch = DeviceRepository.getInstance().getDeviceInfo();
        Server.start();
        // The permission step of the first run fills the identity every signed request sends.
        Robolectric.buildActivity(PermissionActivity.class).setup().get().findViewById(R.id.iv_next).performClick();
        DeviceInfo watch = new DeviceInfo();
        watch.setDeviceType("DEVICE_OPLAYER");
        // Sent as curVersion in the firmware check, and compared against the server's newest
        // image.
        watch.setVersion("1.4.2");
        // Sent as adapterID in the firmware check.
        watch.setPlatformCode("66051");
        DeviceRepository.getInstance().setDeviceInfo(watch);
    }

    @After
    public void stopServer() {
        Server.stop();
        // The identity and the stored watch are static: the next test finds them as this one did.
        OSportApplciation.commonServerParameter = savedIdentity;
        DeviceRepository.getInstance().setDeviceInfo(savedWatch);
    }

    @Test
    public void theFirmwareCheckAfterConnectFindsTheNewestImageOrNone() {
        // Only created, not started, and destroyed at the end of the test.
        ServiceController<BleService> service = Robolectric.buildService(BleService.class).create();
        EventBus.getDefault().post(new MessageEvent("FIRMWARE_CHECK_VERSION_AUTO"));
        // A non-zero FIRM_CHECK_TIME marks the check as finished, whatever its outcome.
        StartApp.waitFor(() -> PrefsHelper.INSTANCE.getLong("FIRM_CHECK_TIME", 0L) != 0L);
        assertTrue(PrefsHelper.INSTANCE.getBoolean("firm_check_new_version", false));
        // Index 0 takes the first request the server received on that path.
        Server.Request check = Server.await("/checkUpdate.php", 0);
        assertEquals("1.4.2", check.query.get("curVersion"));
        assertEquals("66051", check.query.get("adapterID"));
        // The server's answer is also the failure message, so a mismatch shows what came back.
        assertTrue(check.answer, check.answer.contains("\"version\":\"1.5.0\""));

        // A watch already on the newest image gets "none".
        DeviceInfo updated = DeviceRepository.getInstance().getDeviceInfo();
        updated.setVersion("1.5.0");
        DeviceRepository.getInstance().setDeviceInfo(updated);
        // Resets the marker to 0 so that the wait below only passes once the second check has run.
        PrefsHelper.INSTANCE.putValue("FIRM_CHECK_TIME", 0L);
        EventBus.getDefault().post(new MessageEvent("FIRMWARE_CHECK_VERSION_AUTO"));
        StartApp.waitFor(() -> PrefsHelper.INSTANCE.getLong("FIRM_CHECK_TIME", 0L) != 0L);
        assertFalse(PrefsHelper.INSTANCE.getBoolean("firm_check_new_version", true));
        service.destroy();
    }

    @Test
    public void theCustomDialStylesComeForTheWatchScreen() throws Exception {
        // Both values are read by the downloader. The lcd value comes back in the request's form
        // field.
        PrefsHelper.INSTANCE.putValue("fit_cloud_lcd", 5);
        PrefsHelper.INSTANCE.putValue("fit_cloud_tool_version", "1.0");
        DialBinDownloader downloader = new DialBinDownloader();
        // One-element array that carries either the result or the exception out of the worker
        // thread.
        Object[] result = new Object[1];
        Thread worker = new Thread(() -> {
            try {
                // runBlocking runs on its own thread, so the test thread stays free to idle the
                // main looper inside StartApp.waitFor.
                result[0] = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> downloader.fetchDialCustomInfo1(continuation));
            } catch (Exception e) {
                result[0] = e;
            }
        });
        worker.start();
        StartApp.waitFor(() -> !worker.isAlive());
        // If the worker stored an exception, this cast throws ClassCastException and fails the
        // test.
        DialStyleList list = (DialStyleList) result[0];
        assertEquals(2, list.getStyles().size());
        assertEquals("White", list.getStyles().get(1).getStyleName());
        // The bin URL is built from the server's file root, the lcd value 5 and the style name.
        assertEquals(Server.FILES + "dials/lcd5/custom/White.bin", list.getStyles().get(1).getBinUrl());
        assertEquals("5", Server.await("/dial/customgui/", 0).form.get("lcd"));
    }
}
