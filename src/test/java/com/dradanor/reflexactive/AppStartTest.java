/*
 * Checks, under Robolectric, three things the app sets up at start: the Realm migration that an
 * older store goes through, the saved app language on a newly opened screen, and the gate on
 * in-app messages after the remote-config fetch. Each test puts back the preferences or config it
 * changed in a finally block, so later tests start from the defaults. The helpers idle the main
 * looper before reading anything, so callbacks posted there have already run.
 */
package com.dradanor.reflexactive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.dradanor.orunningplus.OSportApplciation;
import com.dradanor.orunningplus.function.welcome.WelcomeActivity;
import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.Collections;
import java.util.Locale;

import app.agps.RemoteConfigListener;
import app.common.ext.utils.BitmapUtils;
import app.locale.LocalePrefs;
import app.util.PrefsHelper;
import io.realm.Realm;
import io.realm.RealmConfiguration;

/** What the Application sets going at start, and the frame every screen relies on. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void openingAnOlderDatabaseRunsTheMigrationStepsFromItsVersion() {
        // The new configuration borrows the app's schema version and migration, so it differs from
        // the app's own store only by file name and is migrated by the same code.
        RealmConfiguration app = Realm.getDefaultConfiguration();
        // The app opened its own store at start; an older store is one it has not opened yet.
        RealmConfiguration config = new RealmConfiguration.Builder().name("older.realm")
                .schemaVersion(app.getSchemaVersion()).migration(app.getMigration()).build();
        SharedPreferences prefs = RuntimeEnvironment.getApplication()
                .getSharedPreferences("realm_stand_in", Context.MODE_PRIVATE);
        String name = config.getRealmFileName();
        // The stored version 19 under this file's name is what the open is expected to migrate
        // from, so only steps from 19 upward should leave their classes in the saved schema.
        prefs.edit().putLong(name + ".version", 19L).commit();

        Realm.getInstance(config);

        String schema = prefs.getString(name + ".schema", "");
        assertTrue(schema, schema.contains("BreastHistoryTimeBean"));
        assertTrue(schema, schema.contains("IxdaVioBean"));
        assertTrue(schema, schema.contains("SyncDateRecordModel"));
        assertFalse("a step for versions below 19 does not run", schema.contains("BreastDetectionRecordEntity"));
    }

    @Test
    public void theChosenAppLanguageIsAppliedWhenAScreenOpens() {
        // The saved language and country are what the opened screen's configuration must follow;
        // clearing LocalePrefs.locale drops any locale kept from earlier, so the preferences are
        // read again.
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("language_setting", Context.MODE_PRIVATE).edit()
                .putString("key_language", "de").putString("key_country", "DE").commit();
        LocalePrefs.locale = null;
        try {
            // setup() takes the activity through create, start and resume, so the locale is
            // already in its configuration when get() returns.
            WelcomeActivity screen = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
            assertEquals(new Locale("de", "DE"), BitmapUtils.getLocaleFromConfig(screen.getResources().getConfiguration()));
        } finally {
            // Cleared in finally, so a failed assertion does not leave German for the tests that
            // follow.
            app.getSharedPreferences("language_setting", Context.MODE_PRIVATE).edit().clear().commit();
            LocalePrefs.locale = null;
        }
    }

    private boolean logged(String start) {
        // Idling runs the callbacks posted to the main looper, such as a fetch completion, so
        // their log lines exist before the OSport tag is searched.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("OSport")) {
            if (item.msg.startsWith(start)) return true;
        }
        return false;
    }

    /** The start's config fetch and its gate (RemoteConfigListener), as OSportApplciation joins them. */
    private static boolean messagesSuppressedAfterTheFetch() {
        // The same pairing the Application makes: a new fetch with RemoteConfigListener on its
        // completion; the suppression flag is read only after idling has delivered it.
        OSportApplciation.getRemoteConfig().fetchAndActivate().addOnCompleteListener(RemoteConfigListener.INSTANCE);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        return FirebaseInAppMessaging.getInstance().areMessagesSuppressed();
    }

    @Test
    public void inAppMessagesShowOnlyWhenTheConfigAndTheUserAllowThem() {
        // The Application's own fetch at start must have finished before the gate is tried.
        assertTrue(logged("fetchAndActivate  success"));
        FirebaseRemoteConfig config = OSportApplciation.getRemoteConfig();
        try {
            // The gate is tried three ways: fiam_status 0 suppresses messages, the XML defaults
            // lift that, and the user's switch turned off suppresses them again although the
            // config allows them.
            config.setDefaultsAsync(Collections.singletonMap("fiam_status", "0"));
            assertTrue("fiam_status other than 1", messagesSuppressedAfterTheFetch());
            config.setDefaultsAsync(R.xml.remote_config_defaults);
            assertFalse(messagesSuppressedAfterTheFetch());
            PrefsHelper.INSTANCE.putValue("is_open_in_app_message", false);
            assertTrue("the user's switch off", messagesSuppressedAfterTheFetch());
        } finally {
            // Restoring the defaults, the switch and the flag keeps the next test from starting
            // with messages suppressed.
            config.setDefaultsAsync(R.xml.remote_config_defaults);
            PrefsHelper.INSTANCE.getPrefs().edit().remove("is_open_in_app_message").commit();
            FirebaseInAppMessaging.getInstance().setMessagesSuppressed(false);
        }
    }
}
