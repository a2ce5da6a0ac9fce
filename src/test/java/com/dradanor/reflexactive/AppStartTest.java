package com.dradanor.reflexactive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;

import com.dradanor.orunningplus.OSportApplciation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.Locale;

import app.common.ext.utils.BitmapUtils;
import app.locale.LocaleManager;
import app.locale.LocalePrefs;

import app.agps.ViewIds;
import app.data.dao.DaoManager;
import app.data.entity.Step2502Record;
import io.realm.Realm;
import io.realm.RealmConfiguration;

/** What the Application sets going at start, and the frame every screen relies on. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void everyViewIdHasTheSameNumberInR() throws Exception {
        int checked = 0;
        for (Field f : ViewIds.class.getFields()) {
            assertEquals(f.getName(), f.getInt(null), R.id.class.getField(f.getName()).getInt(null));
            checked++;
        }
        assertEquals(2995, checked);
    }

    @Test
    public void remoteConfigAnswersFromTheShippedDefaultsOnThisMachine() {
        String ota = OSportApplciation.getRemoteConfig().getString("otav2_url");
        assertTrue(ota, ota.startsWith("http://127.0.0.1:8765/"));
    }

    @Test
    public void openingAnOlderDatabaseRunsTheSchemaMigration() {
        RealmConfiguration app = Realm.getDefaultConfiguration();
        assertEquals(22, app.getSchemaVersion());
        // The app opened its own store at start; an older store is one it has not opened yet.
        RealmConfiguration config = new RealmConfiguration.Builder().name("older.realm")
                .schemaVersion(app.getSchemaVersion()).migration(app.getMigration()).build();
        SharedPreferences prefs = RuntimeEnvironment.getApplication()
                .getSharedPreferences("realm_stand_in", Context.MODE_PRIVATE);
        String name = config.getRealmFileName();
        prefs.edit().putLong(name + ".version", 19L).commit();

        Realm.getInstance(config);

        assertEquals(22L, prefs.getLong(name + ".version", -1L));
        String schema = prefs.getString(name + ".schema", "");
        assertTrue(schema, schema.contains("IxdaVioBean"));
        assertTrue(schema, schema.contains("SyncDateRecordModel"));
    }

    @Test
    public void theChosenAppLanguageIsAppliedOverTheSystemOne() {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("language_setting", Context.MODE_PRIVATE).edit()
                .putString("key_language", "de").putString("key_country", "DE").commit();
        LocalePrefs.locale = null;

        LocaleManager.applyLocale(app);

        assertEquals(new Locale("de", "DE"), BitmapUtils.getLocaleFromConfig(app.getResources().getConfiguration()));
    }

    @Test
    public void theOldDatabaseOpensPlainWhenEncryptionIsUnavailableAndKeepsRows() {
        DaoManager dao = DaoManager.getInstance(RuntimeEnvironment.getApplication());
        dao.stepsDao.insert(new Step2502Record(null, "AA:BB:CC:DD:EE:FF", 2024, 5, 6, 19, 8, 1200, 0.9f, 40f, false));

        Step2502Record row = dao.stepsDao.loadAll().get(0);
        assertEquals("AA:BB:CC:DD:EE:FF", row.getBleMac());
        assertEquals(Integer.valueOf(1200), row.getSteps());
    }

    private boolean logged(String start) {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("OSport")) {
            if (item.msg.startsWith(start)) return true;
        }
        return false;
    }

    @Test
    public void theStartFetchesRemoteConfigThenGatesInAppMessages() {
        assertTrue(logged("fetchAndActivate  success"));
        assertFalse(com.google.firebase.inappmessaging.FirebaseInAppMessaging.getInstance().areMessagesSuppressed());
    }

    @Test
    public void theStartLogsThePushToken() {
        assertTrue(logged("FirebaseMessaging token：local:"));
    }

    @Test
    public void aSystemLocaleChangeIsTracked() {
        Configuration config = new Configuration(RuntimeEnvironment.getApplication().getResources().getConfiguration());
        config.setLocale(Locale.JAPAN);
        RuntimeEnvironment.getApplication().onConfigurationChanged(config);
        assertEquals(Locale.JAPAN, app.locale.SystemLocaleListener.systemLocale);
    }
}
