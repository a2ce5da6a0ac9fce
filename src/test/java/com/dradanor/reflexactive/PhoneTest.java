/*
 * Robolectric tests that drive the phone app with requests from a bound Watch (watch.request) and
 * with PhoneSteps.run. They then check what reached the watch, through watch.received and
 * watch.contacts, or check the phone's shadowed camera, SMS, vibrator and audio services. Every
 * test starts from the binding that bindTheWatch makes, and leave undoes it. Work crosses between
 * the two sides asynchronously, so results are polled with StartApp.waitFor rather than read at
 * once.
 */
package com.dradanor.reflexactive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.hardware.Camera;
import android.media.AudioManager;
import android.os.Environment;
import android.os.Looper;
import android.os.Vibrator;
import android.telephony.SmsManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dradanor.orunningplus.bean.ContactBean;
import com.dradanor.orunningplus.bean.NotificationBean;
import com.dradanor.orunningplus.function.camera.CameraActivity;
import com.dradanor.orunningplus.function.contact.ContactActivity;
import com.vicpin.krealmextensions.RealmExtensionsKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import app.player.FindPhoneRinger;
import app.util.MediaKeyController;
import app.util.PrefsHelper;
import app.volume.AudioHelper;
import phonesim.Phone;
import watchsim.Watch;

/**
 * The phone side of the watch, against the bound stand-in watch and the stand-in phone
 * (stubs/phonesim): remote camera, contacts, find phone, music, volume, SMS reply, end call and
 * notifications. Weather is in WeatherTest; ending a call from a (CRP) watch in WatchFamilyTest.
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneTest {
    /**
     * The Robolectric application: the Pictures directory, the system services and the package
     * shadow all come from it.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Bound anew before each test; its received and contacts lists are what the assertions read.
     */
    private Watch watch;

    /**
     * Order matters here: forget any earlier binding, set up the phone side, clear the ringer
     * singleton, and only then bind, so each test talks to a fresh watch.
     */
    @Before
    public void bindTheWatch() throws Exception {
        ConnectTest.forgetWatch();
        Phone.setUp(app);
        // FindPhoneRinger.instance is static and outlives a test; clearing it lets the find-phone
        // test's wait see only a ringer started by its own request.
        FindPhoneRinger.instance = null;
        watch = ConnectTest.bindWatch();
    }

    @After
    public void leave() {
        // Cleared again on the way out, so a ringer left playing cannot reach the next test class.
        FindPhoneRinger.instance = null;
        ConnectTest.forgetWatch();
    }

    /**
     * Lists the app's external Pictures directory; listFiles gives null when the directory is
     * absent, which counts as no photos, so the size polls never hit a null.
     */
    private List<File> photos() {
        File[] files = app.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
        return files == null ? List.of() : Arrays.asList(files);
    }

    @Test
    public void theWatchOpensTheCameraAndItsShutterTakesAPhoto() {
        watch.request("camera");
        Intent open = ConnectTest.started(CameraActivity.class);
        // The default passed to getBooleanExtra is true, so this only passes if the watch's intent
        // carries the extra explicitly as false.
        assertFalse("opened by the watch", open.getBooleanExtra("isPhoneOPen", true));
        ActivityController<CameraActivity> screen = Robolectric.buildActivity(CameraActivity.class, open).setup();
        StartApp.onTop(screen.get());
        watch.request("shutter");
        // The shutter first shows ttv_number; the saved photo comes later, so it gets its own wait
        // with the longer limit of 10000.
        StartApp.waitFor(() -> screen.get().findViewById(R.id.ttv_number).getVisibility() == View.VISIBLE);
        StartApp.waitFor(() -> photos().size() == 1, 10000);
        watch.request("camera-exit");
        StartApp.waitFor(() -> screen.get().isFinishing());
        screen.destroy();
    }

    @Test
    public void theCameraScreenTurnsTheFlashOnSwitchesToTheFrontCameraAndSavesItsPhoto() {
        // Opened from the phone, so the extra is true here, unlike the watch-opened case above.
        Intent intent = new Intent(app, CameraActivity.class).putExtra("isPhoneOPen", true);
        ActivityController<CameraActivity> screen = Robolectric.buildActivity(CameraActivity.class, intent).setup();
        CameraActivity camera = screen.get();
        // The screen's "04/46 01" must reach the watch before any control is touched.
        StartApp.waitFor(() -> watch.received.contains("04/46 01"));
        camera.findViewById(R.id.openLight).performClick();
        assertEquals(Camera.Parameters.FLASH_MODE_ON, camera.camera.getParameters().getFlashMode());
        // A tap on the left of the portrait preview (turned 90 degrees) focuses on the sensor's bottom.
        Camera.Parameters focus = camera.camera.getParameters();
        // The parameter limit on focus areas is raised to 1 so tap-to-focus can set one area,
        // which the assertion reads at index 0.
        Shadow.<ShadowCamera.ShadowParameters>extract(focus).setMaxNumFocusAreas(1);
        camera.camera.setParameters(focus);
        View preview = camera.findViewById(R.id.my_surfaceView);
        // Worked example on Android's -1000..1000 focus grid: in this 1000 by 2000 preview, the
        // touch's y of 1000 maps to 0 and its x of 250 maps to 500, giving a 200-unit box (-100,
        // 400, 100, 600).
        preview.layout(0, 0, 1000, 2000);
        // The down event supplies the point, and the click follows it as a real tap would.
        preview.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 250, 1000, 0));
        preview.performClick();
        assertEquals(new Rect(-100, 400, 100, 600), camera.camera.getParameters().getFocusAreas().get(0).rect);
        camera.findViewById(R.id.cameraSwitch).performClick();
        // Camera id 1 is the one opened after the switch.
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        camera.findViewById(R.id.iv_photo).performClick();
        StartApp.waitFor(() -> photos().size() == 1);
        screen.destroy();
    }

    @Test
    public void aRefusedCameraIsAskedForOnceNotOnEachResume() {
        // Denied before setup, so the first resume must ask for the camera.
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        Intent intent = new Intent(app, CameraActivity.class).putExtra("isPhoneOPen", true);
        ActivityController<CameraActivity> screen = Robolectric.buildActivity(CameraActivity.class, intent).setup();
        ShadowActivity.PermissionsRequest asked = shadowOf(screen.get()).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
        // The denial is fed back to the screen; the pause and resume that follow are what must not
        // ask again.
        screen.get().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        screen.pause().resume();
        // assertSame on the same request object shows no new request was made; the camera also
        // stays unopened.
        assertSame(asked, shadowOf(screen.get()).getLastRequestedPermission());
        assertEquals(null, screen.get().camera);
        screen.destroy();
    }

    /**
     * The list is measured and given a fixed layout so its rows exist as view holders; without
     * this, findViewHolderForAdapterPosition returns null.
     */
    private ActivityController<ContactActivity> contactScreen() {
        ActivityController<ContactActivity> screen = Robolectric.buildActivity(ContactActivity.class).setup();
        RecyclerView rows = screen.get().findViewById(R.id.rv_contacts);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 2000);
        return screen;
    }

    /**
     * The list is laid out again after each click so the next holder lookup sees the re-bound
     * rows.
     */
    private static void tap(ActivityController<ContactActivity> screen, int row) {
        RecyclerView rows = screen.get().findViewById(R.id.rv_contacts);
        rows.findViewHolderForAdapterPosition(row).itemView.performClick();
        rows.layout(0, 0, 1080, 2000);
    }

    @Test
    public void tickedContactsAreSavedAndReachTheWatchUnderTheirLetters() {
        ActivityController<ContactActivity> screen = contactScreen();
        // Every entry of Phone.CONTACTS is listed.
        assertEquals(Phone.CONTACTS.length, screen.get().adapter.getItemCount());
        tap(screen, 0);
        tap(screen, 3);
        screen.get().findViewById(R.id.ttv_save).performClick();
        StartApp.waitFor(() -> watch.contacts.size() == 2);
        // Rows 0 and 3 arrive in that order, each led by a letter and followed by name and number.
        assertEquals(Arrays.asList("A Anna Berg 015112345678", "Z 张伟 013812345678"), watch.contacts);
        assertEquals(2, RealmExtensionsKt.queryAll(new ContactBean()).size());
        assertTrue(screen.get().isFinishing());
        screen.destroy();
    }

    @Test
    public void moreContactsThanTheWatchTakesAreNotSent() {
        // A watch limit of 1 contact, so ticking two must be refused.
        PrefsHelper.INSTANCE.putValue("device_support_contact_number", 1);
        ActivityController<ContactActivity> screen = contactScreen();
        tap(screen, 0);
        tap(screen, 1);
        screen.get().findViewById(R.id.ttv_save).performClick();
        assertEquals("The watch takes at most 1 contacts", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.get().isFinishing());
        // The idle gives anything queued time to reach the watch, so the empty list below means
        // nothing was sent rather than not yet.
        StartApp.idle(300);
        assertTrue(watch.contacts.isEmpty());
        screen.destroy();
    }

    @Test
    public void theWatchMakesThePhoneRingAndVibrateForFiveSeconds() {
        watch.request("find-phone");
        // Both the ringer and its player must exist before they are checked; the request is
        // handled asynchronously.
        StartApp.waitFor(() -> FindPhoneRinger.instance != null && FindPhoneRinger.instance.player != null);
        assertTrue(FindPhoneRinger.instance.player.isPlaying());
        assertTrue(shadowOf(app.getSystemService(Vibrator.class)).isVibrating());
        // Running the main looper five seconds ahead triggers the stop, which clears the player
        // and ends the vibration.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(null, FindPhoneRinger.instance.player);
        assertFalse(shadowOf(app.getSystemService(Vibrator.class)).isVibrating());
    }

    @Test
    public void theWatchsMusicKeysReachThePhoneAndThePlayingTrackReachesTheWatch() {
        // The media key goes out through MediaKeyController's AudioManager, while the volume is
        // read from AudioHelper's below.
        AudioManager audio = MediaKeyController.Companion.getInstance().audioManager;
        watch.request("next");
        StartApp.waitFor(() -> shadowOf(audio).getDispatchedMediaKeyEvents().stream().anyMatch(k -> k.getKeyCode() == KeyEvent.KEYCODE_MEDIA_NEXT));
        watch.request("volume=60");
        AudioManager phone = AudioHelper.getInstance().audioManager;
        int max = phone.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // The expected level is 60% of the maximum, truncated by the int cast: with a maximum of
        // 15 it is 9.
        StartApp.waitFor(() -> phone.getStreamVolume(AudioManager.STREAM_MUSIC) == (int) (60 / 100.0 * max));
        PhoneSteps.run("music", "Blue Train=John Coltrane");
        // Only the command code is checked; the title and artist bytes after it are not compared.
        StartApp.waitFor(() -> watch.received.stream().anyMatch(c -> c.startsWith("0D/0C ")));
    }

    @Test
    public void aVolumeChangeOnThePhoneReachesTheWatch() {
        AudioManager audio = app.getSystemService(AudioManager.class);
        int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        PhoneSteps.run("volume", String.valueOf(max / 2));
        // The percentage is found by integer division and written as two uppercase hex digits:
        // with a maximum of 15, 7 * 100 / 15 is 46, written "2E".
        String percent = String.format("%02X", max / 2 * 100 / max);
        StartApp.waitFor(() -> watch.received.stream().anyMatch(c -> c.startsWith("0D/0B ") && c.endsWith(percent)));
    }

    private ShadowSmsManager.TextSmsParams lastSms() {
        // Null until a text is sent, which the waits below poll for.
        return ((ShadowSmsManager) Shadow.extract(app.getSystemService(SmsManager.class))).getLastSentTextMessageParams();
    }

    @Test
    public void theWatchsQuickReplyIsSentAsAnSms() {
        watch.request("reply=015112345678=On my way");
        StartApp.waitFor(() -> lastSms() != null);
        assertEquals("015112345678", lastSms().getDestinationAddress());
        assertEquals("On my way", lastSms().getText());
    }

    @Test
    public void aReplyToANameGoesToTheLastSender() {
        // The stored first_sender number is where a reply addressed to a name goes.
        PrefsHelper.INSTANCE.putValue("first_sender", "015223456789");
        watch.request("reply=Ben=Later");
        StartApp.waitFor(() -> lastSms() != null);
        assertEquals("015223456789", lastSms().getDestinationAddress());
    }

    @Test
    public void notificationsOfSwitchedOnAppsAndRingingCallsReachTheWatch() {
        PhoneSteps.run("notify", "com.whatsapp=Anna=Dinner at 8?");
        // 06/60: WhatsApp (7), then "Anna : Dinner at 8?"
        String message = "07" + Watch.hex("Anna : Dinner at 8?".getBytes());
        StartApp.waitFor(() -> watch.received.contains("06/60 " + message));
        PhoneSteps.run("call", "015223456789");
        // A ringing call is marked 00, and the number 015223456789 arrives as the contact name Ben
        // Carter.
        String call = "00" + Watch.hex("Ben Carter".getBytes());
        StartApp.waitFor(() -> watch.received.contains("06/60 " + call));
        // Ends the ringing call that this test started.
        PhoneSteps.run("call", "end");
    }

    @Test
    public void aSwitchedOffAppsNotificationsStayOnThePhone() {
        // Saving the WhatsApp row with false switches that app's notifications off.
        RealmExtensionsKt.save(new NotificationBean("com.whatsapp", false));
        // Only commands received after this point count.
        int before = watch.received.size();
        PhoneSteps.run("notify", "com.whatsapp=Anna=Dinner at 8?");
        StartApp.idle(300);
        // Only 06/60 notification commands are kept; other traffic to the watch may still arrive.
        List<String> sent = watch.received.subList(before, watch.received.size()).stream()
                .filter(c -> c.startsWith("06/60")).collect(Collectors.toList());
        assertTrue(sent.isEmpty());
    }
}
