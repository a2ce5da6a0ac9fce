package com.dradanor.reflexactive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.dradanor.orunningplus.OSportApplciation;
import com.dradanor.orunningplus.bean.CommonServerParameter;
import com.dradanor.orunningplus.function.firmware.FirmwareUpdateActivity;
import com.dradanor.orunningplus.function.welcome.PermissionActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.device.DeviceManager;
import app.device.DeviceRepository;
import app.util.PrefsHelper;
import serversim.Server;
import serversim.Vendor;
import watchsim.Watch;

/** Firmware over the single PXI OTA characteristic (FW-6): a watch of bracelet type 10 takes the
 * server's newer image through BleGattCallback and BleOtaExecuter, from the firmware screen. */
@RunWith(RobolectricTestRunner.class)
public class PxiOtaTest {
    private CommonServerParameter savedIdentity;
    private ActivityController<FirmwareUpdateActivity> opened;

    @Before
    public void startServerAndFillThePhoneIdentity() {
        ConnectTest.forgetWatch();
        savedIdentity = OSportApplciation.commonServerParameter;
        Server.start();
        Robolectric.buildActivity(PermissionActivity.class).setup().get().findViewById(R.id.iv_next).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        System.setProperty("start.watch.bracelet", "10");
    }

    @After
    public void stopServer() {
        if (opened != null) opened.destroy();
        ConnectTest.forgetWatch();
        System.clearProperty("start.watch.bracelet");
        Server.stop();
        OSportApplciation.commonServerParameter = savedIdentity;
    }

    /** Binds the watch and opens the firmware screen once it holds the offered image. */
    private FirmwareUpdateActivity screenWithTheImage() {
        StartApp.waitFor(() -> PrefsHelper.INSTANCE.getBoolean("firm_check_new_version", false));
        opened = Robolectric.buildActivity(FirmwareUpdateActivity.class).setup();
        StartApp.onTop(opened.get());
        FirmwareUpdateActivity screen = opened.get();
        TextView state = screen.findViewById(R.id.tv_firmware_progress);
        StartApp.waitFor(() -> screen.getString(R.string.firmware_downloaded).contentEquals(state.getText()));
        return screen;
    }

    @Test
    public void theNewerImageGoesOverTheOtaCharacteristicAndTheWatchComesBackWithIt() throws Exception {
        Watch watch = ConnectTest.bindWatch();
        FirmwareUpdateActivity screen = screenWithTheImage();
        screen.findViewById(R.id.bt_firmware_check).performClick();
        StartApp.waitFor(() -> watch.pxi.installed.contains("1.5.0"), 60000);
        assertTrue(watch.received.containsAll(java.util.Arrays.asList("FF01/10", "FF01/24", "FF01/11 80020000", "FF01/16", "FF01/17 00000000")));
        StartApp.waitFor(() -> !Vendor.reports.isEmpty());
        assertEquals("1", Vendor.reports.get(0).get("updateState"));
        assertEquals(screen.getString(R.string.firmware_success), ((TextView) screen.findViewById(R.id.tv_firmware_progress)).getText().toString());
        // The watch restarts into it; the app finds it again and reads the new version.
        StartApp.waitFor(() -> "1.5.0".equals(DeviceRepository.getInstance().getDeviceInfo().getVersion()), 60000);
    }

    @Test
    public void anImageTheWatchRefusesEndsTheUpdateAsFailedAndReportsIt() throws Exception {
        Watch watch = ConnectTest.bindWatch();
        FirmwareUpdateActivity screen = screenWithTheImage();
        // A board of another platform: the image checks out, but is not one for it.
        watch.platformCode = 0x010204;
        screen.findViewById(R.id.bt_firmware_check).performClick();
        StartApp.waitFor(() -> !Vendor.reports.isEmpty(), 60000);
        assertEquals("0", Vendor.reports.get(0).get("updateState"));
        assertEquals(screen.getString(R.string.firmware_fail), ((TextView) screen.findViewById(R.id.tv_firmware_progress)).getText().toString());
        assertTrue(watch.pxi.installed.isEmpty());
        // The update no longer owns the watch: its link may reopen on its own again.
        assertTrue(DeviceManager.getBluetoothManager().isAutoConnect());
    }
}
