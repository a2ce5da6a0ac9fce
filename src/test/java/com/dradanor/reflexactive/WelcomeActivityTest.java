/*
 * Starts the app from its launcher intent and checks the splash screen's choices: on a rooted
 * build it shows a warning dialog or moves on after its delay, and it goes to the privacy policy
 * until consent is stored. When consent and a phone id are already stored, it goes to the main
 * screen and rebuilds the phone identity that server requests carry. Teardown clears the shared
 * preferences and the static identity, because both outlive a test's Application.
 */
package com.dradanor.reflexactive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;

import com.dradanor.orunningplus.function.welcome.PrivacyPolicyActivity;
import com.dradanor.orunningplus.function.welcome.WelcomeActivity;
import com.dradanor.orunningplus.view.CommonDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowBuild;

import java.time.Duration;

import app.agps.ViewIds;
import app.event.MessageEvent;
import app.util.AppHelper;
import app.util.PrefsHelper;
import org.greenrobot.eventbus.EventBus;
import org.robolectric.android.controller.ServiceController;
import serversim.Server;
import java.util.List;
import android.os.Build;
import com.dradanor.orunningplus.OSportApplciation;
import com.dradanor.orunningplus.function.main.MainActivity;

/** The app's start: the launcher is the splash screen, which checks for root, then moves on; a later start rebuilds the phone's identity. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    /**
     * Asserts that the launcher intent resolves to WelcomeActivity, then builds that activity with
     * the same intent so it starts as a real launch would.
     */
    private WelcomeActivity launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(WelcomeActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(WelcomeActivity.class, intent).setup().get();
    }

    /** The preference store and the phone's identity outlive the test's Application. */
    @After
    public void clean() {
        // `commit` writes synchronously, so the next test never reads a value left from this one.
        PrefsHelper.INSTANCE.getPrefs().edit().clear().commit();
        OSportApplciation.commonServerParameter = null;
    }

    @Test
    public void rootedPhoneGetsTheWarningAndItsBoxStopsIt() {
        // Makes Build.TAGS report "test-keys", the build tag that the splash's root check reacts
        // to in these tests.
        ShadowBuild.setTags("test-keys");
        PrefsHelper.INSTANCE.putValue("IS_SHOW_ROOT", true);
        WelcomeActivity activity = launch();
        // 100 ms is enough for the warning dialog to appear.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        CommonDialog dialog = (CommonDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        ((CheckBox) dialog.findViewById(R.id.cb_show)).setChecked(true);
        // Ticking the box writes IS_SHOW_ROOT false at once, before the dialog is dismissed.
        assertFalse(PrefsHelper.INSTANCE.getBoolean("IS_SHOW_ROOT", true));
        dialog.findViewById(R.id.positive).performClick();
        assertFalse(dialog.isShowing());
        // Preferences were cleared and no consent version is stored, so the splash goes on to the
        // privacy policy.
        assertEquals(PrivacyPolicyActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aLaterStartRebuildsThePhoneIdentityThatTheFirmwareCheckSends() throws Exception {
        // An earlier run gave consent and stored the phone's id; this run starts without an identity.
        PrefsHelper.INSTANCE.putValue("PP_VERSION", 20220716f);
        // The stored phone id is the value the rebuilt identity must carry as UUID.
        PrefsHelper.INSTANCE.putValue("android_id", "0123456789abcdef0123456789abcdef");
        PrefsHelper.INSTANCE.putValue("IS_SHOW_ROOT", false);
        OSportApplciation.commonServerParameter = null;
        Server.start();
        // The services must be running to answer the firmware-check event; the finally block
        // destroys them.
        List<ServiceController<?>> services = StartApp.startServices(RuntimeEnvironment.getApplication());
        try {
            WelcomeActivity activity = launch();
            // Idles for the splash's own delay so it starts the next screen.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(activity.getDelay()));
            assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            // The watch's firmware answer (after each connect) has the service ask the firmware server.
            EventBus.getDefault().post(new MessageEvent("FIRMWARE_CHECK_VERSION_AUTO"));
            // A one-element array lets the lambda store the request it found, since a lambda may
            // only capture effectively final locals.
            Server.Request[] asked = new Server.Request[1];
            // Waits for a `getTime.php` request whose UUID is the stored id, which shows the
            // identity was rebuilt from preferences.
            StartApp.waitFor(() -> (asked[0] = Server.requests("getTime.php").stream()
                    .filter(r -> "0123456789abcdef0123456789abcdef".equals(r.param("UUID"))).findFirst().orElse(null)) != null);
            Server.Request time = asked[0];
            assertEquals(Build.MODEL, time.param("phoneModel"));
            assertEquals("1", time.param("clientType"));
            assertEquals(AppHelper.Companion.getLocaleTag(), time.param("lang"));
            // The request's FIID must match the rebuilt identity and must not be empty.
            assertEquals(OSportApplciation.commonServerParameter.getFiId(), time.param("FIID"));
            assertFalse(time.param("FIID").isEmpty());
        } finally {
            // Runs even when an assertion fails, so later tests do not inherit running services or
            // a live server.
            services.forEach(ServiceController::destroy);
            Server.stop();
        }
    }

    @Test
    public void rootedPhoneWithWarningOffMovesOnAfterTheDelay() {
        ShadowBuild.setTags("test-keys");
        // With the warning turned off, the rooted build shows no dialog at all.
        PrefsHelper.INSTANCE.putValue("IS_SHOW_ROOT", false);
        WelcomeActivity activity = launch();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(activity.getDelay()));
        assertNull(ShadowDialog.getLatestDialog());
        // After the delay the icon is fully opaque.
        assertEquals(1f, activity.findViewById(ViewIds.iv_icon).getAlpha(), 0f);
        assertEquals(PrivacyPolicyActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
