/*
 * Robolectric tests that open the format and appearance screens with no watch bound, tap their
 * rows or turn their switches, and check the shared preferences, the screen started next and how
 * the views redraw. Each test opens activities through open, which records every controller so
 * close can destroy them. close also restores the default locale, clears the static locale
 * override and wipes the preferences, so one test's choices never reach the next. tap and turn
 * drain the main looper after the input, so the handlers' results are in place before any
 * assertion. started pops the next intent the application started; calling it just to discard an
 * intent leaves the queue empty for a later check.
 */
package com.dradanor.reflexactive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dradanor.orunningplus.OSportApplciation;
import com.dradanor.orunningplus.function.display.DisplaySetActivity;
import com.dradanor.orunningplus.function.language.LanguageSetActivity;
import com.dradanor.orunningplus.function.main.MainActivity;
import com.dradanor.orunningplus.function.main.todayCircle.TodayCircleFragment;
import com.dradanor.orunningplus.function.settings.SystemSetActivity;
import com.dradanor.orunningplus.function.settings.TimeFormatActivity;
import com.dradanor.orunningplus.function.themeColor.DisplaySetThemeActivity;
import com.dradanor.orunningplus.function.unit.UnitSetActivity;
import com.suke.widget.SwitchButton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.locale.LocalePrefs;
import app.util.PrefsHelper;

/** The format and look screens with no watch: time format, layout, night mode, theme colour, language, the advanced hub's rows. */
@RunWith(RobolectricTestRunner.class)
public class FormatsTest {
    /**
     * Every controller a test opens, collected so close can destroy each of them before the next
     * test runs.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();
    /**
     * Captured when JUnit creates the instance, which it does once per test method, so close can
     * put back whatever locale a language test set.
     */
    private final Locale locale = Locale.getDefault();

    @Before
    public void policyAccepted() {
        // Stores the largest float under PP_VERSION, so no other float that a screen compares with
        // it can be greater.
        PrefsHelper.INSTANCE.putValue("PP_VERSION", Float.MAX_VALUE);
    }

    @After
    public void close() {
        // The locale override lives in a static field and the default locale is process-wide, so
        // both would otherwise carry into later tests in the same process.
        opened.forEach(ActivityController::destroy);
        LocalePrefs.locale = null;
        Locale.setDefault(locale);
        // The app's preferences live as long as the process: the next test class starts without these.
        PrefsHelper.INSTANCE.getPrefs().edit().clear().commit();
    }

    private <T extends Activity> T open(Class<T> screen) {
        // A plain explicit intent built from the application context, for screens that need no
        // extras.
        return open(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup runs create, start, post-create, resume and visible, so the returned activity
        // already has its views inflated and its listeners attached.
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    private static void tap(View v) {
        v.performClick();
        // The main looper is paused under Robolectric, so work the click handler posts, such as
        // dialogs, toasts and restarts, runs only when it is idled.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The switch turns (its listener hears of it once the switch has moved). */
    private static void turn(SwitchButton button, boolean on) {
        button.setChecked(on);
        // idleFor moves the looper clock forward by one second and runs everything posted with a
        // delay up to then, which plain idle would leave waiting.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }

    private static Intent started() {
        // Returns the next intent started from the application and removes it from the queue, or
        // null when none is queued.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void theTimeFormatScreenStoresTheDateFormatAndTheWeekStart() {
        TimeFormatActivity screen = open(TimeFormatActivity.class);
        // These two marks show the selections made while the preferences are still empty.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.iv_select_4).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.iv_select_7).getVisibility());
        tap(screen.findViewById(R.id.rl_unit_2));
        tap(screen.findViewById(R.id.rl_unit_5));
        // The getInt defaults, 3 and 2, differ from the expected values, so the asserts fail
        // unless the taps really wrote the keys.
        assertEquals(1, PrefsHelper.INSTANCE.getInt("time_format", 3));
        assertEquals("Saturday start", 0, PrefsHelper.INSTANCE.getInt("time_format_week", 2));
        assertEquals(View.GONE, screen.findViewById(R.id.iv_select_4).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.iv_select_7).getVisibility());
        // A second, fresh screen shows marks 2 and 5, so the selection is read back from the
        // preferences and not from the first screen's state.
        TimeFormatActivity again = open(TimeFormatActivity.class);
        assertEquals(View.VISIBLE, again.findViewById(R.id.iv_select_2).getVisibility());
        assertEquals(View.VISIBLE, again.findViewById(R.id.iv_select_5).getVisibility());
    }

    @Test
    public void theLayoutPickedInThePopupBecomesTheTodayDashboard() {
        MainActivity main = open(MainActivity.class);
        // Discards whatever MainActivity started on creation, so the next call to started returns
        // the restart that the display screen triggers.
        started();
        DisplaySetActivity display = open(DisplaySetActivity.class);
        tap(display.findViewById(R.id.ll_display_unit));
        assertTrue(display.popupWindow.isShowing());
        View popup = display.popupWindow.getContentView();
        // Picks the circle layout in the popup; the positive button then stores TODAY_TYPE 1,
        // closes the popup and starts MainActivity again.
        tap(popup.findViewById(R.id.iv_circle));
        tap(popup.findViewById(R.id.tv_pop_display_positive));
        assertFalse(display.popupWindow.isShowing());
        assertEquals(1, PrefsHelper.INSTANCE.getInt("TODAY_TYPE", 3));
        Intent restarted = started();
        assertEquals(MainActivity.class.getName(), restarted.getComponent().getClassName());
        // The old main screen finishes itself, and the restart intent, opened here, builds a
        // circle-style today fragment.
        assertTrue(main.isFinishing());
        MainActivity next = open(MainActivity.class, restarted);
        assertTrue(next.todayFragment instanceof TodayCircleFragment);

        // Cancel leaves the stored layout as it was.
        tap(display.findViewById(R.id.ll_display_unit));
        // The row layout is picked but then cancelled, so TODAY_TYPE must still read 1.
        tap(display.popupWindow.getContentView().findViewById(R.id.iv_row));
        tap(display.popupWindow.getContentView().findViewById(R.id.tv_pop_display_negtive));
        assertEquals(1, PrefsHelper.INSTANCE.getInt("TODAY_TYPE", 3));
    }

    @Test
    public void nightModeDrawsTheScreensInTheBlackTheme() {
        DisplaySetActivity display = open(DisplaySetActivity.class);
        // Turning night mode on stores IS_NIGHT and THEME 1 and restarts MainActivity; a unit
        // screen opened afterwards draws its title bar in black.
        turn(display.findViewById(R.id.sb_them), true);
        assertTrue(PrefsHelper.INSTANCE.getBoolean("IS_NIGHT", false));
        assertEquals(1, PrefsHelper.INSTANCE.getInt("THEME", 2));
        assertEquals(MainActivity.class.getName(), started().getComponent().getClassName());
        assertEquals(Color.BLACK, open(UnitSetActivity.class).titleBgColor);

        // Light again goes back to the build's own theme (gray).
        DisplaySetActivity again = open(DisplaySetActivity.class);
        turn(again.findViewById(R.id.sb_them), false);
        // The default of 1 differs from the expected 2, so the assert proves the light switch
        // wrote THEME.
        assertEquals(2, PrefsHelper.INSTANCE.getInt("THEME", 1));
        assertEquals("gray", OSportApplciation.getThemeColor().getThemeName());
    }

    @Test
    public void theThemeColourScreenOpensOnlyOnlineAndSetsTheTheme() {
        DisplaySetActivity display = open(DisplaySetActivity.class);
        ConnectivityManager network = (ConnectivityManager) display.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The network the shadow reports at the start is saved, then cleared, so the theme row
        // sees no network and must only toast.
        android.net.NetworkInfo online = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);
        tap(display.findViewById(R.id.ll_display_set_theme_bgk));
        assertNull(started());
        assertEquals(display.getString(R.string.permission_networkstate), ShadowToast.getTextOfLatestToast());

        // With the saved network put back, the same tap starts the theme colour screen.
        shadowOf(network).setActiveNetworkInfo(online);
        tap(display.findViewById(R.id.ll_display_set_theme_bgk));
        Intent theme = started();
        assertEquals(DisplaySetThemeActivity.class.getName(), theme.getComponent().getClassName());
        DisplaySetThemeActivity screen = open(DisplaySetThemeActivity.class, theme);
        ViewGroup rows = screen.findViewById(R.id.ll_theme_list);
        // The fourth row, index 3, is selected; the confirm button stores THEME 3, makes babyblue
        // the current theme and restarts MainActivity.
        tap(rows.getChildAt(3));
        tap(screen.findViewById(R.id.tv_display_set_theme_negtive_positive));
        assertEquals(3, PrefsHelper.INSTANCE.getInt("THEME", 2));
        assertEquals("babyblue", OSportApplciation.getThemeColor().getThemeName());
        assertEquals(MainActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void aLanguageRowTranslatesTheAppAndAutoFollowsTheSystemAgain() {
        Context app = RuntimeEnvironment.getApplication();
        LanguageSetActivity screen = open(LanguageSetActivity.class);
        RecyclerView list = screen.findViewById(R.id.rv_language);
        // RecyclerView creates view holders only during layout, so without measuring and laying it
        // out into a tall 1080 by 4000 area, the holder for position 3 would be null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        tap(list.findViewHolderForAdapterPosition(3).itemView); // Deutsch
        assertEquals("de_DE", PrefsHelper.INSTANCE.getString("APP_LANGUAGE", "auto"));
        // The application's own resources now resolve to German, with no activity recreated.
        assertEquals("Einstellungen", app.getString(R.string.main_tab_settings));
        Intent restart = started();
        // The restart goes to the package's launch activity, not to a fixed class.
        assertEquals(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()).getComponent(), restart.getComponent());

        LanguageSetActivity again = open(LanguageSetActivity.class);
        // The auto row on a screen opened after the pick is already labelled in German.
        assertEquals("Systemsprache", ((android.widget.TextView) ((ViewGroup) again.findViewById(R.id.rl_auto)).getChildAt(0)).getText().toString());
        tap(again.findViewById(R.id.rl_auto));
        assertEquals("auto", PrefsHelper.INSTANCE.getString("APP_LANGUAGE", ""));
        // Following the system is also recorded as true under key_language_type in a separate
        // preferences file, language_setting.
        assertTrue(app.getSharedPreferences("language_setting", Context.MODE_PRIVATE).getBoolean("key_language_type", false));
        assertEquals("Settings", app.getString(R.string.main_tab_settings));
    }

    @Test
    public void theAdvancedHubsFormatRows() {
        SystemSetActivity hub = open(SystemSetActivity.class);
        turn(hub.findViewById(R.id.sb_hour), true);
        // With no watch connected, the 12-hour switch keeps the preference false and only shows
        // the not-connected toast.
        assertFalse("no watch: the 12-hour setting is not taken", PrefsHelper.INSTANCE.getBoolean("IS_12HOURFORMAT", false));
        assertEquals(hub.getString(R.string.device_state_not_conn), ShadowToast.getTextOfLatestToast());

        turn(hub.findViewById(R.id.sb_unit), false);
        // Turning the unit switch off stores CURR_UNIT 1 and relabels the row imperial.
        assertEquals(1, PrefsHelper.INSTANCE.getInt("CURR_UNIT", 0));
        assertEquals(hub.getString(R.string.display_imperial), ((android.widget.TextView) hub.findViewById(R.id.tv_unit)).getText().toString());

        tap(hub.findViewById(R.id.ll_week_6));
        // The week row for day 6 stores select_week 6 and shows its mark.
        assertEquals(6, PrefsHelper.INSTANCE.getInt("select_week", 0));
        assertEquals(View.VISIBLE, hub.findViewById(R.id.iv_week_6).getVisibility());
    }
}
