package com.dradanor.reflexactive;

import static org.junit.Assert.assertEquals;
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

import app.device.DeviceRepository;
import app.util.PrefsHelper;
import serversim.Server;
import serversim.Vendor;
import watchsim.Watch;

/** Firmware through the Realtek OTA SDK (FW-5, issue 24): a watch of bracelet type 20 takes the server's image. */
@RunWith(RobolectricTestRunner.class)
public class RealtekOtaTest {
    private CommonServerParameter savedIdentity;
    private ActivityController<FirmwareUpdateActivity> opened;

    @Before
    public void startServerAndFillThePhoneIdentity() {
        ConnectTest.forgetWatch();
        savedIdentity = OSportApplciation.commonServerParameter;
        Server.start();
        Robolectric.buildActivity(PermissionActivity.class).setup().get().findViewById(R.id.iv_next).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    @After
    public void stopServer() {
        if (opened != null) opened.destroy();
        ConnectTest.forgetWatch();
        System.clearProperty("start.watch.bracelet");
        Server.stop();
        OSportApplciation.commonServerParameter = savedIdentity;
    }

    @Test
    public void aRealtekWatchTakesTheNewImageThroughTheOtaSdkAndTheOutcomeIsReported() throws Exception {
        System.setProperty("start.watch.bracelet", "20");
        Watch watch = ConnectTest.bindWatch();
        StartApp.waitFor(() -> PrefsHelper.INSTANCE.getBoolean("firm_check_new_version", false));
        opened = Robolectric.buildActivity(FirmwareUpdateActivity.class).setup();
        FirmwareUpdateActivity screen = opened.get();
        StartApp.onTop(screen);
        TextView state = screen.findViewById(R.id.tv_firmware_progress);
        StartApp.waitFor(() -> screen.getString(R.string.firmware_downloaded).contentEquals(state.getText()));

        screen.findViewById(R.id.bt_firmware_check).performClick();
        StartApp.waitFor(() -> watch.realtek.installed.contains("1.5.0"), 60000);
        // The bank the app picks is the watch's work mode 0.
        assertEquals(0, watch.realtek.workMode);
        StartApp.waitFor(() -> !Vendor.reports.isEmpty());
        assertEquals("1", Vendor.reports.get(0).get("updateState"));
        assertEquals("1.5.0", Vendor.reports.get(0).get("targetVersion"));
        assertEquals(screen.getString(R.string.firmware_success), state.getText().toString());
        // The watch restarts into it; the app finds it again and reads the new version.
        StartApp.waitFor(() -> "1.5.0".equals(DeviceRepository.getInstance().getDeviceInfo().getVersion()), 60000);
    }
}
