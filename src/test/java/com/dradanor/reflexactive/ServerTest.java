package com.dradanor.reflexactive;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.TextView;

import com.dradanor.orunningplus.OSportApplciation;
import com.dradanor.orunningplus.bean.CommonServerParameter;
import com.dradanor.orunningplus.bean.DeviceInfo;
import com.dradanor.orunningplus.bean.FirmVersionBean;
import com.dradanor.orunningplus.bean.LocalWeatherBean;
import com.dradanor.orunningplus.function.connect.ConnectActivity;
import com.dradanor.orunningplus.function.firmware.FirmwareUpdateActivity;
import com.dradanor.orunningplus.function.welcome.PermissionActivity;
import com.dradanor.orunningplus.service.BleService;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.SignInHubActivity;
import com.google.android.gms.common.api.Scope;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.http.ByteArrayContent;
import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.client.json.jackson2.JacksonFactory;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.DriveScopes;
import com.google.api.services.drive.model.File;
import com.google.api.services.drive.model.FileList;
import com.vicpin.krealmextensions.RealmExtensionsKt;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.device.DeviceRepository;
import app.dial.custom.DialBinDownloader;
import app.dial.custom.DialStyleList;
import app.drive.sync.DriveAccountInfoTask;
import app.drive.sync.DriveFileWriteTask;
import app.drive.sync.DriveServiceHolder;
import app.event.MessageEvent;
import app.util.PrefsHelper;
import app.util.WeatherSyncManager;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import serversim.Server;
import serversim.Vendor;

/** The app's server calls answered by the stand-in server (stubs/serversim), through the app's own callers. */
@RunWith(RobolectricTestRunner.class)
public class ServerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private CommonServerParameter savedIdentity;
    private DeviceInfo savedWatch;

    @Before
    public void startServerAndFillThePhoneIdentity() {
        savedIdentity = OSportApplciation.commonServerParameter;
        savedWatch = DeviceRepository.getInstance().getDeviceInfo();
        Server.start();
        // The permission step of the first run fills the identity every signed request sends.
        Robolectric.buildActivity(PermissionActivity.class).setup().get().findViewById(R.id.iv_next).performClick();
        DeviceInfo watch = new DeviceInfo();
        watch.setDeviceType("DEVICE_OPLAYER");
        watch.setVersion("1.4.2");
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

    /** Runs the main looper (where the app's Rx results arrive) until the condition holds, 10 s at most. */
    private static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        assertTrue("condition not met in time; server log: " + Server.log, condition.getAsBoolean());
    }

    @Test
    public void theFirmwareCheckAfterConnectFindsTheNewestImageOrNone() {
        ServiceController<BleService> service = Robolectric.buildService(BleService.class).create();
        EventBus.getDefault().post(new MessageEvent("FIRMWARE_CHECK_VERSION_AUTO"));
        waitFor(() -> PrefsHelper.INSTANCE.getLong("FIRM_CHECK_TIME", 0L) != 0L);
        assertTrue(PrefsHelper.INSTANCE.getBoolean("firm_check_new_version", false));
        Server.Request check = Server.await("/checkUpdate.php", 0);
        assertEquals("1.4.2", check.query.get("curVersion"));
        assertEquals("66051", check.query.get("adapterID"));
        assertTrue(check.answer, check.answer.contains("\"version\":\"1.5.0\""));

        // A watch already on the newest image gets "none".
        DeviceInfo updated = DeviceRepository.getInstance().getDeviceInfo();
        updated.setVersion("1.5.0");
        DeviceRepository.getInstance().setDeviceInfo(updated);
        PrefsHelper.INSTANCE.putValue("FIRM_CHECK_TIME", 0L);
        EventBus.getDefault().post(new MessageEvent("FIRMWARE_CHECK_VERSION_AUTO"));
        waitFor(() -> PrefsHelper.INSTANCE.getLong("FIRM_CHECK_TIME", 0L) != 0L);
        assertFalse(PrefsHelper.INSTANCE.getBoolean("firm_check_new_version", true));
        service.destroy();
    }

    @Test
    public void theFirmwareScreenReportsTheOutcome() {
        ActivityController<FirmwareUpdateActivity> screen = Robolectric.buildActivity(FirmwareUpdateActivity.class).setup();
        FirmVersionBean offered = new FirmVersionBean();
        offered.setData(new FirmVersionBean.DataBean());
        offered.getData().setVersion("1.5.0");
        EventBus.getDefault().postSticky(new MessageEvent("FIRMWARE_NEW_VERSION_AVAILABLE_DATA", offered));
        EventBus.getDefault().post(new MessageEvent("FIRMWARE_UPDATE_END", true));
        waitFor(() -> !Vendor.reports.isEmpty());
        assertEquals("1", Vendor.reports.get(0).get("updateState"));
        assertEquals("66051", Vendor.reports.get(0).get("firmwareId"));
        assertEquals("1.5.0", Vendor.reports.get(0).get("curVersion"));
        assertEquals("1.5.0", Vendor.reports.get(0).get("targetVersion"));
        screen.destroy();
    }

    @Test
    public void theConnectScreenShowsTheHelpPage() {
        ActivityController<ConnectActivity> screen = Robolectric.buildActivity(ConnectActivity.class).setup();
        TextView help = screen.get().findViewById(R.id.tv_help);
        waitFor(() -> help.getText().toString().contains("Keep Bluetooth and location on"));
        assertTrue(Server.requests("/help/faq.html").stream().anyMatch(r -> r.query.containsKey("support_status")));
        screen.destroy();
    }

    @Test
    public void theWeatherSyncStoresTheNearestCityAndItsForecast() {
        shadowOf(app).grantPermissions("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(48.86);
        here.setLongitude(2.34);
        here.setAccuracy(10);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        // The key server is asked once the phone knows its offset to the servers' clock.
        PrefsHelper.INSTANCE.putValue("time_deviation_value", 0L);

        WeatherSyncManager.Companion.syncWeather(2.34, 48.86, null);
        waitFor(() -> PrefsHelper.INSTANCE.getLong("FUTURE_WEATHER_SYNC_TIME", 0L) != 0L);
        List<LocalWeatherBean> rows = RealmExtensionsKt.queryAll(new LocalWeatherBean());
        long future = rows.stream().filter(LocalWeatherBean::isIsfuture).count();
        LocalWeatherBean now = rows.stream().filter(b -> !b.isIsfuture()).findFirst().get();
        assertEquals("Paris", now.getCityName());
        assertEquals(17.8, now.getCurrTemp(), 0.01);
        assertEquals(7, future);
        assertEquals(1002, PrefsHelper.INSTANCE.getInt("LAST_CITY_ID", 0));
        String key = Server.await("/registerDevice.php", 0).answer;
        assertTrue(key, key.contains(Server.await("/data/2.5/weather", 0).query.get("appid")));
    }

    @Test
    public void theCustomDialStylesComeForTheWatchScreen() throws Exception {
        PrefsHelper.INSTANCE.putValue("fit_cloud_lcd", 5);
        PrefsHelper.INSTANCE.putValue("fit_cloud_tool_version", "1.0");
        DialBinDownloader downloader = new DialBinDownloader();
        Object[] result = new Object[1];
        Thread worker = new Thread(() -> {
            try {
                result[0] = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> downloader.fetchDialCustomInfo1(continuation));
            } catch (Exception e) {
                result[0] = e;
            }
        });
        worker.start();
        waitFor(() -> !worker.isAlive());
        DialStyleList list = (DialStyleList) result[0];
        assertEquals(2, list.getStyles().size());
        assertEquals("White", list.getStyles().get(1).getStyleName());
        assertEquals(Server.FILES + "dials/lcd5/custom/White.bin", list.getStyles().get(1).getBinUrl());
        assertEquals("5", Server.await("/dial/customgui/", 0).form.get("lcd"));
    }

    @Test
    public void driveBackupFilesAreKeptForTheSignedInAccount() throws Exception {
        GoogleSignInOptions options = new GoogleSignInOptions.Builder().requestScopes(new Scope(DriveScopes.DRIVE_FILE)).build();
        Robolectric.buildActivity(SignInHubActivity.class, GoogleSignIn.getClient(app, options).getSignInIntent()).create();
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(app);
        GoogleAccountCredential credential = GoogleAccountCredential.usingOAuth2(app, Collections.singleton(DriveScopes.DRIVE_FILE));
        credential.setSelectedAccount(account.getAccount());
        Drive drive = new Drive.Builder(new NetHttpTransport(), new JacksonFactory(), credential).setApplicationName("ReflexActive").build();
        DriveServiceHolder holder = new DriveServiceHolder(drive);
        String id = drive.files().create(new File().setName("backup.json"), ByteArrayContent.fromString("application/json", "{}")).execute().getId();

        byte[] backup = "{\"data\":{\"step\":[]}}".getBytes(StandardCharsets.UTF_8);
        new DriveFileWriteTask("ReflexActive_user@localhost_backup.json", holder, backup, id).call();
        FileList files = (FileList) new DriveAccountInfoTask(holder).call();
        assertEquals(1, files.getFiles().size());
        assertEquals("ReflexActive_user@localhost_backup.json", files.getFiles().get(0).getName());
        // The backup went up whole (the resumable upload's last chunk).
        List<Server.Request> upload = Server.requests("/upload/drive/v3/files/" + id);
        assertArrayEquals(backup, upload.get(upload.size() - 1).body);
    }
}
