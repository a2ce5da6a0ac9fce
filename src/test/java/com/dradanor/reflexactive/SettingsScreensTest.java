/*
 * Opens the settings screens under Robolectric with no watch connected and checks the screens or
 * platform settings that their rows start. Rows gated on a watch must start nothing and show the
 * not-connected toast. Screens come from open(), which idles the main looper. tap() and tapRow()
 * click a view by id or by shown text, idle, and return the next started intent. The setup stores
 * PP_VERSION as Float.MAX_VALUE and turns the guide offer off before each test. The withdraw test
 * expects PP_VERSION back at 0.
 */
package com.dradanor.reflexactive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dradanor.orunningplus.bean.UserInfo;
import com.dradanor.orunningplus.function.advanced.ReminderSetActivity;
import com.dradanor.orunningplus.function.diagnostics.DiagnosticsActivity;
import com.dradanor.orunningplus.function.diagnosticsSetting.DiagnosticsSettingActivity;
import com.dradanor.orunningplus.function.goal.GoalActivity;
import com.dradanor.orunningplus.function.language.LanguageSetActivity;
import com.dradanor.orunningplus.function.main.MainActivity;
import com.dradanor.orunningplus.function.main.icMiraRio.icCustomSetting.ApplicationSettingsActivity;
import com.dradanor.orunningplus.function.main.icMiraRio.icCustomSetting.HealthSettingsActivity;
import com.dradanor.orunningplus.function.main.icMiraRio.icCustomSetting.LawSettingsActivity;
import com.dradanor.orunningplus.function.main.icMiraRio.icCustomSetting.RemindSettingsActivity;
import com.dradanor.orunningplus.function.main.icMiraRio.icCustomSetting.WatchSettingsActivity;
import com.dradanor.orunningplus.function.main.settings.SettingsFragment;
import com.dradanor.orunningplus.function.runningSetting.RunningSettingActivity;
import com.dradanor.orunningplus.function.settings.HealthActivity;
import com.dradanor.orunningplus.function.settings.SystemSetActivity;
import com.dradanor.orunningplus.function.special.SpecialPermissionActivity;
import com.dradanor.orunningplus.function.web.WebViewActivity;
import com.dradanor.orunningplus.function.welcome.WelcomeActivity;
import com.dradanor.orunningplus.function.zennoVia.PhysiologyGoalsSettingActivity;
import com.dradanor.orunningplus.function.zennoVia.firstEntry.InitUserZennoViaActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

import app.constants.AppConfig;
import app.util.PrefsHelper;
import io.realm.Realm;

/** The settings screens, from the Settings tab's rows to the screens and platform settings they open, with no watch connected. */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {

    @Before
    public void policyAccepted() {
        PrefsHelper.INSTANCE.putValue("PP_VERSION", Float.MAX_VALUE);
        SettingsFragment.setGuideOffered(false);
    }

    private static <T extends Activity> T open(Class<T> screen) {
        T activity = Robolectric.buildActivity(screen).setup().get();
        // Runs the work the screen posted to the main looper during setup, so its views and
        // listeners are ready.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static View settingsTab(MainActivity main) {
        // The Settings fragment's view exists only once its tab has been selected and the looper
        // has run.
        main.findViewById(R.id.tab_settings).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main.getSettingsFragment().requireView();
    }

    /** Taps the view with [id] (or the row showing a text) and returns the screen it starts, null if none. */
    private static Intent tap(Activity activity, View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Returns null when the click started nothing, which is what assertWatchNeeded expects.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static Intent tapRow(Activity activity, View root, String text) {
        rowShowing(root, text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static View rowShowing(View v, String text) {
        // A matching TextView that has no click listener of its own is taken to sit inside a
        // clickable row, so its direct parent is returned.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v.hasOnClickListeners() ? v : (View) v.getParent();
        if (v instanceof ViewGroup) {
            // Depth-first in child order, so the first matching text wins.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = rowShowing(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        // With no match, the caller's performClick fails with a NullPointerException.
        return null;
    }

    private static void assertOpens(Class<?> screen, Intent started) {
        assertEquals(screen.getName(), started.getComponent().getClassName());
    }

    private static void assertWatchNeeded(Activity activity, Intent started) {
        assertNull(started);
        // Compares against the latest toast's text, so the check relies on the gated row having
        // just shown it.
        assertEquals(activity.getString(R.string.device_state_not_conn), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void settingsTabRowsOpenTheirScreensAndAGatedRowSaysTheWatchIsNeeded() {
        MainActivity main = open(MainActivity.class);
        View tab = settingsTab(main);
        assertOpens(ApplicationSettingsActivity.class, tap(main, tab, R.id.rl_newTypeSetting_novel));
        assertOpens(SystemSetActivity.class, tapRow(main, tab, main.getString(R.string.settings_advanced)));
        // The notification row needs a watch, so it starts nothing.
        assertWatchNeeded(main, tapRow(main, tab, main.getString(R.string.settings_notifi)));
    }

    @Test
    public void appSettingsOpenTheirScreensAndContactsNeedTheWatch() {
        ApplicationSettingsActivity settings = open(ApplicationSettingsActivity.class);
        View root = settings.getWindow().getDecorView();
        assertOpens(LanguageSetActivity.class, tap(settings, root, R.id.ll_ic_language));
        assertWatchNeeded(settings, tap(settings, root, R.id.ll_ic_contact));
    }

    @Test
    public void watchSettingsOpenTheRemindersAndTheirTypes() {
        WatchSettingsActivity settings = open(WatchSettingsActivity.class);
        assertOpens(RemindSettingsActivity.class, tap(settings, settings.getWindow().getDecorView(), R.id.rl_setting_remind_bgk));
        assertWatchNeeded(settings, tap(settings, settings.getWindow().getDecorView(), R.id.rl_ic_settings_camera));
        RemindSettingsActivity reminders = open(RemindSettingsActivity.class);
        Intent drink = tap(reminders, reminders.getWindow().getDecorView(), R.id.rl_remind_drink);
        assertOpens(ReminderSetActivity.class, drink);
        // The drink row passes RemindType 2. The -1 default makes a missing extra fail the check.
        assertEquals(2, drink.getIntExtra("RemindType", -1));
    }

    @Test
    public void healthSettingsOpenGoalsAndHealthMonitoringNeedsTheWatch() {
        HealthSettingsActivity settings = open(HealthSettingsActivity.class);
        View root = settings.getWindow().getDecorView();
        assertOpens(GoalActivity.class, tap(settings, root, R.id.rl_ic_dailygoal));
        assertWatchNeeded(settings, tap(settings, root, R.id.ll_health));
    }

    @Test
    public void advancedWomensHealthOpensTheFirstEntryUntilItIsDone() {
        SystemSetActivity advanced = open(SystemSetActivity.class);
        View root = advanced.getWindow().getDecorView();
        assertOpens(InitUserZennoViaActivity.class, tap(advanced, root, R.id.ll_womens_health));
        // Once the flag is set, the same row opens the goals screen instead of the first entry
        // screen.
        PrefsHelper.INSTANCE.putValue("first_womens_health", true);
        assertOpens(PhysiologyGoalsSettingActivity.class, tap(advanced, root, R.id.ll_womens_health));
        // The time-format row is gated on a connected watch.
        assertWatchNeeded(advanced, tap(advanced, root, R.id.rl_Time_format));
    }

    @Test
    public void healthMonitoringSwitchesTabs() {
        HealthActivity health = open(HealthActivity.class);
        health.findViewById(R.id.tv_health_tab_3).performClick();
        // The third tab button selects tab index 2, counting from 0.
        assertEquals(2, health.getSelectedTab());
        assertEquals(health.getString(R.string.health_tab_blood_pressure), ((TextView) health.findViewById(R.id.tv_health_page)).getText().toString());
    }

    @Test
    public void specialPermissionsOpenNotificationAccessAndBackgroundRunning() {
        LawSettingsActivity law = open(LawSettingsActivity.class);
        assertOpens(SpecialPermissionActivity.class, tap(law, law.getWindow().getDecorView(), R.id.rl_ic_settings_special_permission));
        SpecialPermissionActivity special = open(SpecialPermissionActivity.class);
        View root = special.getWindow().getDecorView();
        // Compared as a literal action string.
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS", tap(special, root, R.id.ttv_permission).getAction());
        assertOpens(RunningSettingActivity.class, tap(special, root, R.id.ttv_permission2));
    }

    @Test
    public void backgroundRunningAsksForTheBatteryExemptionAndOpensTheSystemSettings() {
        RunningSettingActivity running = open(RunningSettingActivity.class);
        View root = running.getWindow().getDecorView();
        Intent exemption = tap(running, root, R.id.ttv_set_whitelist);
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, exemption.getAction());
        // The request names this app's own package as a package: URI.
        assertEquals("package:" + running.getPackageName(), exemption.getDataString());
        assertEquals(Settings.ACTION_SETTINGS, tap(running, root, R.id.ll_running_setting2).getAction());
    }

    @Test
    public void thePrivacyPolicyOpensInTheDeviceLanguage() {
        LawSettingsActivity law = open(LawSettingsActivity.class);
        Intent page = tap(law, law.getWindow().getDecorView(), R.id.rl_ic_settings_privacy_policy);
        assertOpens(WebViewActivity.class, page);
        // The policy URL ends with the default locale's language code, for example
        // privacypolicy-en.html under English.
        assertTrue(page.getStringExtra(AppConfig.urlKey).endsWith("privacypolicy-" + Locale.getDefault().getLanguage() + ".html"));
    }

    @Test
    public void diagnosticsListsWhatIsMissingAndOpensItsFix() {
        // With Bluetooth turned off, diagnostics has at least this item missing.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        DiagnosticsActivity diagnostics = open(DiagnosticsActivity.class);
        View root = diagnostics.getWindow().getDecorView();
        // The expected count comes from the same function the screen uses, so the test follows
        // whatever items are missing in the environment.
        int missing = DiagnosticsSettingActivity.Companion.missingItems(diagnostics).size();
        assertEquals(diagnostics.getString(R.string.diagnostics_missing, missing), ((TextView) diagnostics.findViewById(R.id.tv_diagnostics_phone)).getText().toString());
        // With items missing, the success flag must not be stored as true.
        assertFalse(PrefsHelper.INSTANCE.getBoolean("IS_DIAGNOSTICS_SUCCESS", false));
        assertOpens(DiagnosticsSettingActivity.class, tap(diagnostics, root, R.id.ll_diagnostics_setting_bgk));
        DiagnosticsSettingActivity list = open(DiagnosticsSettingActivity.class);
        View lists = list.getWindow().getDecorView();
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, tapRow(list, lists, list.getString(R.string.diag_bluetooth)).getAction());
        rowShowing(lists, list.getString(R.string.diag_notification)).performClick();
        // The notification row first asks for confirmation, and only the positive button starts
        // the settings screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.positive).performClick();
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS", shadowOf(list).getNextStartedActivity().getAction());
    }

    @Test
    public void withdrawingConsentWipesTheDataAndStartsAgainFromTheFirstRun() {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // A stored UserInfo gives the wipe something to delete.
        realm.copyToRealm(new UserInfo());
        realm.commitTransaction();
        MainActivity main = open(MainActivity.class);
        View tab = settingsTab(main);
        tapRow(main, tab, main.getString(R.string.settings_withdraw));
        ShadowDialog.getLatestDialog().findViewById(R.id.positive).performClick();
        // Runs the work the confirmation posted before the data is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, Realm.getDefaultInstance().where(UserInfo.class).count());
        // PP_VERSION must be reset from the value the setup stored, and the app must restart at
        // the welcome screen.
        assertEquals(0f, PrefsHelper.INSTANCE.getFloat("PP_VERSION", 0f), 0f);
        assertOpens(WelcomeActivity.class, shadowOf(main).getNextStartedActivity());
    }
}
