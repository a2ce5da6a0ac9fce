/*
 * Runs the firmware, AGPS, tester-key and app-version flows against the serversim Server and a
 * watchsim Watch, whose behaviour each test picks through start.watch.* system properties before
 * binding. @Before forgets any watch, starts the server and fills the phone identity by pressing
 * PermissionActivity's next button. @After destroys every activity opened through open(), clears
 * those properties, stops the server and restores the identity. The firmware tests go through
 * screenWithTheImage, which waits until the app has found the newer image and downloaded it. They
 * then press the check button and poll with StartApp.waitFor for the watch's state and
 * Vendor.reports. Nordic updates also go through dfuUntil, which gives the DFU service a turn on
 * every poll.
 */
package com.dradanor.reflexactive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;
import android.os.Looper;
import android.widget.EditText;

import com.dradanor.orunningplus.OSportApplciation;
import com.dradanor.orunningplus.bean.CommonServerParameter;
import com.dradanor.orunningplus.function.about.AboutActivity;
import com.dradanor.orunningplus.function.agps.AGPSActivity;
import com.dradanor.orunningplus.function.connect.ConnectActivity;
import com.dradanor.orunningplus.function.diagnostics.DiagnosticsActivity;
import com.dradanor.orunningplus.function.firmware.FirmwareUpdateActivity;
import com.dradanor.orunningplus.function.key.KeyCheckActivity;
import com.dradanor.orunningplus.function.main.MainActivity;
import com.dradanor.orunningplus.view.CommonDialog;
import com.dradanor.orunningplus.function.welcome.PermissionActivity;
import com.dradanor.orunningplus.service.BleService;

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
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.device.DeviceManager;
import app.device.DeviceRepository;
import app.main.UnfinishedFirmwareDialogListener;
import app.util.PrefsHelper;
import serversim.Server;
import serversim.Vendor;
import watchsim.ChipDfu;
import watchsim.NordicDfu;
import watchsim.Watch;

/** Firmware and AGPS area: the firmware check, update and report over
 * each transfer the watch's bracelet type picks (Nordic DFU, PXI, Realtek, file stream), the
 * resume and the vendor DFU service, the AGPS file with the bound stand-in watch, the tester-key check against the
 * stand-in server, and the app-version check through the Play Core stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OtaTest {
    private CommonServerParameter savedIdentity;
    private final List<ActivityController<?>> opened = new ArrayList<>();

    private <T extends Activity> T open(Class<T> cls) {
        // setup() brings the activity to resumed before StartApp.onTop is handed it.
        ActivityController<T> controller = Robolectric.buildActivity(cls).setup();
        opened.add(controller);
        StartApp.onTop(controller.get());
        return controller.get();
    }

    @Before
    public void startServerAndFillThePhoneIdentity() {
        // Starts from no bound watch, whatever an earlier test left.
        ConnectTest.forgetWatch();
        savedIdentity = OSportApplciation.commonServerParameter;
        Server.start();
        // Pressing next on the permission screen fills commonServerParameter, as it does during
        // onboarding.
        Robolectric.buildActivity(PermissionActivity.class).setup().get().findViewById(R.id.iv_next).performClick();
        // Drops the pager start that the press queued, so a test's first getNextStartedActivity
        // sees its own start.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    @After
    public void stopServer() {
        // Destroys the opened activities before the watch is forgotten and the server stops.
        opened.forEach(ActivityController::destroy);
        ConnectTest.forgetWatch();
        // Clears every property the tests set, so the next bind starts from the defaults.
        System.clearProperty("start.watch.bracelet");
        System.clearProperty("start.watch.functions");
        System.clearProperty("start.watch.platform");
        System.clearProperty("start.watch.dfu.cut");
        System.clearProperty("start.watch.dfu.chip");
        System.clearProperty("start.app.update");
        Server.stop();
        OSportApplciation.commonServerParameter = savedIdentity;
    }

    @Test
    public void aTesterKeyFromTheHiddenKeyScreenIsRefusedAndAnEmptyOneAsked() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // Tapping the version label clickCount times opens the hidden key screen.
        for (int i = 0; i < about.clickCount; i++) about.findViewById(R.id.tv_about_version).performClick();
        Intent opened = shadowOf(about).getNextStartedActivity();
        assertEquals(KeyCheckActivity.class.getName(), opened.getComponent().getClassName());

        KeyCheckActivity screen = Robolectric.buildActivity(KeyCheckActivity.class, opened).setup().get();
        // With the field empty, the check toasts cant_null.
        screen.findViewById(R.id.btn_key_check).performClick();
        assertEquals(screen.getString(R.string.cant_null), ShadowToast.getTextOfLatestToast());

        // The value "old" is stored first so the test can see the refusal overwrite it.
        PrefsHelper.INSTANCE.putValue("TEST_KEY_VALUE", "old");
        ((EditText) screen.findViewById(R.id.et_key)).setText("TESTER-1");
        screen.findViewById(R.id.btn_key_check).performClick();
        String refused = screen.getString(R.string.key_test_faile);
        // The refusal comes after the server round trip, so the toast is polled for.
        StartApp.waitFor(() -> refused.equals(ShadowToast.getTextOfLatestToast()));
        // The first request recorded at /checkKey.php carries the typed key as its key parameter.
        assertEquals("TESTER-1", Server.await("/checkKey.php", 0).query.get("key"));
        // Reading with "old" as the default shows that the stored value is now an empty string,
        // not a removed key.
        assertEquals("", PrefsHelper.INSTANCE.getString("TEST_KEY_VALUE", "old"));
        assertTrue(screen.serverTime > 0);
    }

    @Test
    public void theAppVersionCheckAtServiceStartIsDoneForTodayAndANewerAppIsOfferedFromDiagnostics() {
        phonesim.Phone.setUp(RuntimeEnvironment.getApplication());
        // Before a newer app is on offer, Diagnostics shows the app as the latest.
        DiagnosticsActivity diagnostics = open(DiagnosticsActivity.class);
        assertTrue(diagnostics.mIsLatest);
        // The store now holds a newer app, and the service, started again, finds it.
        System.setProperty("start.app.update", "true");
        // Blanking the stored check date makes today's check due again.
        PrefsHelper.INSTANCE.putValue("check_app_version_date", "");
        // Creating BleService runs the app-version check; the idle lets its result reach
        // Diagnostics.
        ServiceController<BleService> service = Robolectric.buildService(BleService.class).create();
        shadowOf(Looper.getMainLooper()).idle();
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        // The check stores today's date in yyyy-MM-dd form, marking it done for today.
        assertEquals(today, PrefsHelper.INSTANCE.getString("check_app_version_date", ""));
        assertFalse(diagnostics.mIsLatest);
        // Tapping the app row opens the market details URI for this package, addressed to the
        // com.android.vending package.
        diagnostics.findViewById(R.id.iv_app).performClick();
        Intent store = shadowOf(diagnostics).getNextStartedActivity();
        assertEquals("market://details?id=" + diagnostics.getPackageName(), store.getDataString());
        assertEquals("com.android.vending", store.getPackage());
        // The service is destroyed here because it was not built through open().
        service.destroy();
    }

    @Test
    public void aNewerImageOnTheServerIsOfferedDownloadedInstalledAndReported() throws Exception {
        System.setProperty("start.watch.bracelet", "100");
        Watch watch = ConnectTest.bindWatch();
        // Storing the version that agreeing stores keeps Main from asking for consent again, as
        // OnboardingTest shows it does for an older version.
        PrefsHelper.INSTANCE.putValue("PP_VERSION", 20220716f);
        MainActivity main = open(MainActivity.class);
        // Once the watch told its version (1.4.2), the server's 1.5.0 is found.
        FirmwareUpdateActivity screen = screenWithTheImage();
        TextView state = screen.findViewById(R.id.tv_firmware_progress);
        assertEquals(screen.getString(R.string.firmware_new, "1.5.0"), ((TextView) screen.findViewById(R.id.tv_firmware_version)).getText().toString());

        screen.findViewById(R.id.bt_firmware_check).performClick();
        // watch.update.installed gathers each version the watch installed; the 60000 limit covers
        // the whole transfer.
        StartApp.waitFor(() -> watch.update.installed.contains("1.5.0"), 60000);
        StartApp.waitFor(() -> !Vendor.reports.isEmpty());
        // Each report is a map of its fields; updateState "1" comes with the success text here,
        // and "0" comes with the failure text in the refused-image test.
        assertEquals("1", Vendor.reports.get(0).get("updateState"));
        assertEquals("66051", Vendor.reports.get(0).get("firmwareId"));
        assertEquals("1.5.0", Vendor.reports.get(0).get("curVersion"));
        assertEquals("1.5.0", Vendor.reports.get(0).get("targetVersion"));
        assertEquals(screen.getString(R.string.firmware_success), state.getText().toString());
        // The watch restarts into it; the app finds it again and reads the new version.
        StartApp.waitFor(() -> "1.5.0".equals(DeviceRepository.getInstance().getDeviceInfo().getVersion()), 60000);
        // The server, asked again, has nothing newer: Main's new-firmware prompt, shown or queued before, is gone.
        StartApp.waitFor(() -> !PrefsHelper.INSTANCE.getBoolean("firm_check_new_version", true));
        // Dismisses each showing dialog in turn, newest first, and idles so that a dialog queued
        // behind it can show; none along the way may carry the new-firmware title. The loop stops
        // when the newest dialog is null or not showing.
        for (Dialog prompt; (prompt = ShadowDialog.getLatestDialog()) != null && prompt.isShowing(); ) {
            assertNotEquals(main.getString(R.string.main_firmware_new_title), ((TextView) prompt.findViewById(R.id.title)).getText().toString());
            prompt.dismiss();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void theAgpsFileFromTheServerReachesTheWatch() throws Exception {
        // The function bits add up to 1+2+4+8+4096+8192+16384 = 28687; the test then waits until
        // the app has stored device_support_agps as true.
        System.setProperty("start.watch.functions", String.valueOf(1 | 1 << 1 | 1 << 2 | 1 << 3 | 1 << 12 | 1 << 13 | 1 << 14));
        Watch watch = ConnectTest.bindWatch();
        StartApp.waitFor(() -> PrefsHelper.INSTANCE.getBoolean("device_support_agps", false));
        // A fresh GPS fix at 48.85, 2.35 with 5 m accuracy is given to the location manager before
        // the screen opens, so the AGPS request can carry a position.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(48.85);
        fix.setLongitude(2.35);
        fix.setAccuracy(5);
        fix.setTime(System.currentTimeMillis());
        Application app = RuntimeEnvironment.getApplication();
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);

        AGPSActivity screen = open(AGPSActivity.class);
        screen.findViewById(R.id.btn_agps_update).performClick();
        // The file lands in the watch's otherFiles under key 0, and the value kept there must be
        // 1024.
        StartApp.waitFor(() -> watch.dials.otherFiles.containsKey(0), 60000);
        assertEquals(Integer.valueOf(1024), watch.dials.otherFiles.get(0));
        // The server query puts longitude first: "2.35,48.85" for latitude 48.85 and longitude
        // 2.35.
        assertEquals("2.35,48.85", Server.await("/php/agnss.php", 0).query.get("ast_pos"));
        // The status line must end with agps_sent once the file is through.
        StartApp.waitFor(() -> ((TextView) screen.findViewById(R.id.tv_agps)).getText().toString().endsWith(screen.getString(R.string.agps_sent)));
    }

    @Test
    public void aPxiWatchTakesTheNewerImageOverTheOtaCharacteristicAndComesBackWithIt() throws Exception {
        System.setProperty("start.watch.bracelet", "10");
        Watch watch = ConnectTest.bindWatch();
        FirmwareUpdateActivity screen = screenWithTheImage();
        screen.findViewById(R.id.bt_firmware_check).performClick();
        StartApp.waitFor(() -> watch.pxi.installed.contains("1.5.0"), 60000);
        // containsAll checks only that these FF01 writes were logged, not their order or count.
        assertTrue(watch.received.containsAll(java.util.Arrays.asList("FF01/10", "FF01/24", "FF01/11 80020000", "FF01/16", "FF01/17 00000000")));
        StartApp.waitFor(() -> !Vendor.reports.isEmpty());
        assertEquals("1", Vendor.reports.get(0).get("updateState"));
        assertEquals(screen.getString(R.string.firmware_success), ((TextView) screen.findViewById(R.id.tv_firmware_progress)).getText().toString());
        // The watch restarts into it; the app finds it again and reads the new version.
        StartApp.waitFor(() -> "1.5.0".equals(DeviceRepository.getInstance().getDeviceInfo().getVersion()), 60000);
    }

    @Test
    public void anImageThePxiWatchRefusesEndsTheUpdateAsFailedAndReportsIt() throws Exception {
        System.setProperty("start.watch.bracelet", "10");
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

    @Test
    public void aPxiWriteThePhonesStackTurnsDownDropsTheLinkAndTheUpdateGoesOnAfterTheReconnect() throws Exception {
        System.setProperty("start.watch.bracelet", "10");
        Watch watch = ConnectTest.bindWatch();
        FirmwareUpdateActivity screen = screenWithTheImage();
        // The phone's Bluetooth stack is busy for the first OTA client: its writes return false and
        // no write callback comes.
        android.bluetooth.BluetoothDevice device = android.bluetooth.BluetoothAdapter.getDefaultAdapter().getRemoteDevice(Watch.ADDRESS);
        // A one-element array lets the lambda clear the flag, so only the first GATT connection
        // gets the busy write result.
        boolean[] busy = {true};
        shadowOf(device).setGattConnectionInterceptor(gatt -> {
            if (busy[0]) {
                busy[0] = false;
                shadowOf(gatt).setWriteCharacteristicResult(android.bluetooth.BluetoothStatusCodes.ERROR_GATT_WRITE_REQUEST_BUSY);
            }
            // Every connection, busy or not, is still handed to the watch.
            watch.onGattConnection(gatt);
        });
        screen.findViewById(R.id.bt_firmware_check).performClick();
        StartApp.waitFor(() -> watch.pxi.installed.contains("1.5.0"), 60000);
        // A false flag shows that the busy connection did happen on the way to the install.
        assertFalse(busy[0]);
        StartApp.waitFor(() -> !Vendor.reports.isEmpty());
        assertEquals("1", Vendor.reports.get(0).get("updateState"));
    }

    @Test
    public void aRealtekWatchTakesTheNewImageThroughTheOtaSdkAndTheOutcomeIsReported() throws Exception {
        System.setProperty("start.watch.bracelet", "20");
        Watch watch = ConnectTest.bindWatch();
        FirmwareUpdateActivity screen = screenWithTheImage();
        TextView state = screen.findViewById(R.id.tv_firmware_progress);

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

    /** Binds a watch of the Nordic platform (bracelet type 0) and has the firmware screen download its package and send it. */
    private FirmwareUpdateActivity sendNordicPackage() throws Exception {
        // 66052 is the platform value given to the Nordic watch here; no bracelet property is set.
        System.setProperty("start.watch.platform", "66052");
        ConnectTest.bindWatch();
        FirmwareUpdateActivity screen = screenWithTheImage();
        // Starts the send; on Nordic the transfer runs in the DFU service, which dfuUntil drives.
        screen.findViewById(R.id.bt_firmware_check).performClick();
        return screen;
    }

    /** Opens the firmware screen once the bound watch's check found the newer image, and waits until it is downloaded. */
    private FirmwareUpdateActivity screenWithTheImage() {
        // firm_check_new_version turns true once the bound watch's check has found the newer
        // image.
        StartApp.waitFor(() -> PrefsHelper.INSTANCE.getBoolean("firm_check_new_version", false));
        FirmwareUpdateActivity screen = open(FirmwareUpdateActivity.class);
        TextView state = screen.findViewById(R.id.tv_firmware_progress);
        // contentEquals compares characters only, so a styled text still matches.
        StartApp.waitFor(() -> screen.getString(R.string.firmware_downloaded).contentEquals(state.getText()));
        return screen;
    }

    /** Waits, running the DFU service the app starts, until [done] holds. */
    private static void dfuUntil(java.util.function.BooleanSupplier done) {
        StartApp.waitFor(() -> {
            // serveDfu runs on every poll, before the condition is checked, so the service the app
            // started keeps making progress while the test waits.
            StartApp.serveDfu(RuntimeEnvironment.getApplication());
            return done.getAsBoolean();
        }, 60000);
    }

    @Test
    public void aNordicWatchTakesTheImageOverNordicDfu() throws Exception {
        FirmwareUpdateActivity screen = sendNordicPackage();
        // Watch.current() is read afresh on each poll.
        dfuUntil(() -> Watch.current().update.installed.contains("1.5.0"));
        StartApp.waitFor(() -> !Vendor.reports.isEmpty());
        assertEquals("1", Vendor.reports.get(0).get("updateState"));
        assertEquals(screen.getString(R.string.firmware_success), ((TextView) screen.findViewById(R.id.tv_firmware_progress)).getText().toString());
        StartApp.waitFor(() -> "1.5.0".equals(DeviceRepository.getInstance().getDeviceInfo().getVersion()), 60000);
    }

    @Test
    public void anUpdateCutOffMidwayIsResumedFromMainsPrompt() throws Exception {
        cutAndResumeFromMainsPrompt();
        // Exactly one install of 1.5.0: the attempt that was cut off added none.
        assertEquals("[1.5.0]", Watch.current().update.installed.toString());
        // Reading with true as the default shows that kct_device_dfu_state is stored false after
        // the resume succeeded.
        assertFalse(PrefsHelper.INSTANCE.getBoolean("kct_device_dfu_state", true));
        StartApp.waitFor(() -> "1.5.0".equals(DeviceRepository.getInstance().getDeviceInfo().getVersion()), 60000);
    }

    @Test
    public void aWatchWaitingInItsSiFliBootloaderTakesTheResumeThroughTheChipHandler() throws Exception {
        // With the chip property set to sifli, the bootloader is served by ChipDfu, which logs
        // each op it receives.
        System.setProperty("start.watch.dfu.chip", "sifli");
        cutAndResumeFromMainsPrompt();
        ChipDfu chip = Watch.current().dfu.chip;
        // The first two ops and the last one are compared exactly; the ops between are not
        // checked.
        assertEquals(java.util.Arrays.asList("op 0 8", "op 2 1"), chip.received.subList(0, 2));
        assertEquals("op 12", chip.received.get(chip.received.size() - 1));
        assertEquals("[1.5.0]", Watch.current().update.installed.toString());
        StartApp.waitFor(() -> "1.5.0".equals(DeviceRepository.getInstance().getDeviceInfo().getVersion()), 60000);
    }

    @Test
    public void theConnectListsDfuTargRowOpensTheResume() throws Exception {
        cutOff();
        // The connect list must offer the watch waiting in its bootloader as a row named
        // NordicDfu.BOOTLOADER_NAME.
        ConnectActivity connect = open(ConnectActivity.class);
        android.view.ViewGroup list = connect.findViewById(R.id.rv_devices);
        View[] row = {null};
        // Each poll scans the rows on screen and, if it finds none, scrolls one list height down.
        StartApp.waitFor(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView name = list.getChildAt(i).findViewById(R.id.tv_device_name);
                if (NordicDfu.BOOTLOADER_NAME.contentEquals(name.getText())) row[0] = list.getChildAt(i);
            }
            // The list shows one row at a time here: a user scrolls down to the next.
            if (row[0] == null) list.scrollBy(0, list.getHeight());
            return row[0] != null;
        });
        // Clears earlier starts so ConnectTest.started sees the one this click makes.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        row[0].performClick();
        assertTrue(ConnectTest.started(FirmwareUpdateActivity.class).getBooleanExtra("IsUnfinished", false));
        assertTrue(connect.isFinishing());
    }

    /** Cuts a Nordic update off at 40 %: the watch waits in its bootloader. */
    private void cutOff() throws Exception {
        System.setProperty("start.watch.dfu.cut", "40");
        FirmwareUpdateActivity screen = sendNordicPackage();
        TextView state = screen.findViewById(R.id.tv_firmware_progress);
        // An earlier test's DFU service may still end with an error: the cut is the watch in its bootloader.
        dfuUntil(() -> Watch.current().dfu.inBootloader && screen.getString(R.string.firmware_fail).contentEquals(state.getText()));
        assertTrue(Watch.current().dfu.inBootloader);
        // The bootloader's address is kept under kct_device_dfu_address, the address the resume
        // goes back to.
        assertEquals(NordicDfu.BOOTLOADER, PrefsHelper.INSTANCE.getString("kct_device_dfu_address", ""));
    }

    /** Cuts a Nordic update off at 40 % and resumes it from OK on Main's unfinished-update prompt, until the screen tells success. */
    private void cutAndResumeFromMainsPrompt() throws Exception {
        cutOff();
        MainActivity main = open(MainActivity.class);
        // Kotlin's Ref.ObjectRef holds the dialog that the listener's constructor takes; the
        // dialog is built but never shown.
        kotlin.jvm.internal.Ref.ObjectRef<CommonDialog> prompt = new kotlin.jvm.internal.Ref.ObjectRef<>();
        prompt.element = new CommonDialog(main, false, false);
        // Clears earlier starts so the next one read is the resume.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        new UnfinishedFirmwareDialogListener(main, prompt).onOkClick();
        // onOkClick starts FirmwareUpdateActivity through the application with IsUnfinished set
        // true.
        Intent resume = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(resume.getBooleanExtra("IsUnfinished", false));
        // The resumed screen is built from that intent directly, not through open(), so @After
        // does not destroy it.
        FirmwareUpdateActivity resumed = Robolectric.buildActivity(FirmwareUpdateActivity.class, resume).setup().get();
        TextView resumedState = resumed.findViewById(R.id.tv_firmware_progress);
        dfuUntil(() -> resumed.getString(R.string.firmware_success).contentEquals(resumedState.getText()));
    }
}
