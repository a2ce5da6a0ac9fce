/*
 * Robolectric tests of the running plan, from set-up on the Sport tab through calendar reminders,
 * reminder time, training-day changes and the shared poster. The plan lives in PrefsHelper
 * preferences: a weekday bit mask in select_weeks_date (Sunday 1, Monday 2, Wednesday 8 in these
 * tests), the initialize_plan flag and the training start time. planSetUp seeds these, and clean
 * removes them, along with the switch and reminder keys, after each test. Screens are chained
 * through open(), which takes the next started intent and builds that activity from it. Calendar
 * events are read back from the calendar content provider.
 */
package com.dradanor.reflexactive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradanor.orunningplus.function.main.MainActivity;
import com.dradanor.orunningplus.function.main.startSport.StartSportFragment;
import com.dradanor.orunningplus.function.plan.InitializeRunningActivity;
import com.dradanor.orunningplus.function.plan.PlanSettingChangeDaysActivity;
import com.dradanor.orunningplus.function.plan.PlanSettingRemindersActivity;
import com.dradanor.orunningplus.function.plan.PlanSettingsActivity;
import com.dradanor.orunningplus.function.plan.detail.PlanDetailActivity;
import com.dradanor.orunningplus.function.plan.share.PlanShareActivity;
import com.dradanor.orunningplus.view.WheelView.view.WheelView;
import com.google.android.material.navigation.NavigationView;
import com.suke.widget.SwitchButton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import app.util.PrefsHelper;
import calendarsim.CalendarProvider;

/** The running plan: its set-up, the Sport tab's plan menu, the calendar reminders, the time, the days, and sharing. */
@RunWith(RobolectricTestRunner.class)
public class PlanTest {
    private final Application app = RuntimeEnvironment.getApplication();
    @Before
    public void phoneWithCalendar() {
        // Installed before each test, so the event query in assertTrainingDaysAt has a provider to
        // answer it.
        CalendarProvider.install(app);
        PrefsHelper.INSTANCE.putValue("PP_VERSION", Float.MAX_VALUE);
    }

    @After
    public void clean() {
        // Only the listed keys are removed; commit writes synchronously, so the next test starts
        // without them.
        android.content.SharedPreferences.Editor prefs = PrefsHelper.INSTANCE.getPrefs().edit();
        for (String key : new String[]{"PP_VERSION", "SPORT_CURR_MODEL", "initialize_plan", "select_weeks_date", "training_start_time",
                "setting_switch_plan", "setting_switch_time_plan", "reminder_time_plan_hour", "reminder_time_plan_minute"}) prefs.remove(key);
        prefs.commit();
    }

    /** A plan set up on Mondays and Wednesdays, starting today at midnight. */
    private static void planSetUp() {
        // Start time truncated to today's midnight.
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        PrefsHelper.INSTANCE.putValue("training_start_time", today.getTimeInMillis());
        // The Monday and Wednesday bits, 2 | 8 = 10.
        PrefsHelper.INSTANCE.putValue("select_weeks_date", 2 | 8);
        PrefsHelper.INSTANCE.putValue("initialize_plan", true);
    }

    @Test
    public void settingUpAPlanStoresItsTrainingDaysAndShowsIt() {
        StartSportFragment tab = sportTab();
        // Tapping the beginner title must start InitializeRunningActivity, which open() checks.
        tab.requireView().findViewById(R.id.tv_plan_beginner_title).performClick();
        InitializeRunningActivity setUp = open(InitializeRunningActivity.class);
        setUp.findViewById(R.id.tv_reminder_add_repeat_mon).performClick();
        setUp.findViewById(R.id.tv_reminder_add_repeat_wed).performClick();
        setUp.findViewById(R.id.tv_save).performClick();
        StartApp.waitFor(setUp::isFinishing);
        assertEquals(2 | 8, PrefsHelper.INSTANCE.getInt("select_weeks_date", 0));
        assertTrue(PrefsHelper.INSTANCE.getBoolean("initialize_plan", false));
        // The tab shows the stored days as short weekday names.
        assertEquals("Mon Wed", ((TextView) tab.requireView().findViewById(R.id.tv_plan_data_week)).getText().toString());
    }

    @Test
    public void savingNoDayMakesNoPlan() {
        // Built with no day ticked, so saving must store nothing and keep the screen open.
        InitializeRunningActivity setUp = Robolectric.buildActivity(InitializeRunningActivity.class).setup().get();
        setUp.findViewById(R.id.tv_save).performClick();
        assertEquals(0, PrefsHelper.INSTANCE.getInt("select_weeks_date", 0));
        assertFalse(setUp.isFinishing());
    }

    @Test
    public void aDayPickedAfterAnEmptySaveShowsInTheConfirmation() {
        InitializeRunningActivity setUp = Robolectric.buildActivity(InitializeRunningActivity.class).setup().get();
        // An empty save comes first, then Monday is picked and saved again; the confirmation must
        // show Monday and not Sunday.
        setUp.findViewById(R.id.tv_save).performClick();
        setUp.findViewById(R.id.tv_reminder_add_repeat_mon).performClick();
        setUp.findViewById(R.id.tv_save).performClick();
        assertEquals(View.VISIBLE, setUp.findViewById(R.id.tv_add_repeat_mon1).getVisibility());
        assertEquals(View.GONE, setUp.findViewById(R.id.tv_add_repeat_sun1).getVisibility());
    }

    @Test
    public void thePlanMenuOpensThePlanAndEndsIt() {
        planSetUp();
        StartSportFragment tab = sportTab();
        // The Running plan row is chosen in the sport list before the + that opens the plan menu
        // is tapped.
        row(tab.requireActivity(), "Running plan").performClick();
        tab.requireView().findViewById(R.id.iv_add_sport).performClick();
        NavigationView menu = tab.requireView().findViewById(R.id.bnv_plan);
        // performIdentifierAction fires the menu item as if the user had chosen it.
        menu.getMenu().performIdentifierAction(R.id.tab_plan_view_plan, 0);
        assertEquals(PlanDetailActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        menu.getMenu().performIdentifierAction(R.id.tab_plan_end_plan, 0);
        // Idling lets the end-plan dialog show before its positive button is found; the second
        // idle applies the result.
        idle();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.positive).performClick();
        idle();
        assertFalse(PrefsHelper.INSTANCE.getBoolean("initialize_plan", true));
        // The set-up card is back; the plan's card, its calendar prompt and the plan menu's + are gone.
        assertEquals(View.VISIBLE, tab.requireView().findViewById(R.id.rl_plan).getVisibility());
        for (int gone : new int[]{R.id.rl_plan_beginner, R.id.rl_dialog_running, R.id.iv_add_sport}) {
            assertEquals(View.GONE, tab.requireView().findViewById(gone).getVisibility());
        }
    }

    @Test
    public void thePlanSwitchWritesTheTrainingDaysIntoTheCalendar() {
        planSetUp();
        PlanSettingsActivity settings = Robolectric.buildActivity(PlanSettingsActivity.class).setup().get();
        switchOn(settings);
        assertTrue(PrefsHelper.INSTANCE.getBoolean("setting_switch_plan", false));
        // No reminder time was set, so events are expected at 8:00.
        assertTrainingDaysAt(Arrays.asList(Calendar.MONDAY, Calendar.WEDNESDAY), 8, 0);
    }

    @Test
    public void aNewReminderTimeMovesThePlansEvents() {
        planSetUp();
        switchOn(Robolectric.buildActivity(PlanSettingsActivity.class).setup().get());
        PlanSettingRemindersActivity reminders = Robolectric.buildActivity(PlanSettingRemindersActivity.class).setup().get();
        // Opens the time picker; the wheels are then turned to 9 and 30, submitted, and stored
        // with the toolbar save.
        reminders.findViewById(R.id.rl_reminder_time).performClick();
        ((WheelView) reminders.findViewById(R.id.options1)).setCurrentItem(9);
        ((WheelView) reminders.findViewById(R.id.options2)).setCurrentItem(30);
        reminders.findViewById(R.id.btnSubmit).performClick();
        reminders.findViewById(R.id.toolbar_save).performClick();
        assertEquals(9, PrefsHelper.INSTANCE.getInt("reminder_time_plan_hour", 0));
        assertTrainingDaysAt(Arrays.asList(Calendar.MONDAY, Calendar.WEDNESDAY), 9, 30);
    }

    @Test
    public void changedTrainingDaysAreWrittenAnew() {
        planSetUp();
        ActivityController<PlanSettingsActivity> settings = Robolectric.buildActivity(PlanSettingsActivity.class).setup();
        switchOn(settings.get());
        settings.get().findViewById(R.id.rl_plan_change_days).performClick();
        PlanSettingChangeDaysActivity days = open(PlanSettingChangeDaysActivity.class);
        days.findViewById(R.id.tv_reminder_add_repeat_sun).performClick();
        // A ticked day is drawn with a ColorDrawable background.
        assertTrue(days.findViewById(R.id.tv_reminder_add_repeat_sun).getBackground() instanceof ColorDrawable);
        // Leaving with back stores the days, 1 | 2 | 8 = 11, and rewrites the events.
        days.findViewById(R.id.toolbar_back).performClick();
        assertEquals(1 | 2 | 8, PrefsHelper.INSTANCE.getInt("select_weeks_date", 0));
        assertTrainingDaysAt(Arrays.asList(Calendar.SUNDAY, Calendar.MONDAY, Calendar.WEDNESDAY), 8, 0);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void sharingThePlanGivesThePosterToTheShareChooser() {
        planSetUp();
        PlanShareActivity share = Robolectric.buildActivity(PlanShareActivity.class).setup().visible().get();
        idle();
        RecyclerView colors = share.findViewById(R.id.rv_data_color_select);
        // The second colour makes the plan text opaque black.
        colors.getChildAt(1).performClick();
        assertEquals(0xFF000000, ((TextView) share.findViewById(R.id.tv_plan_content)).getCurrentTextColor());
        share.findViewById(R.id.iv_share).performClick();
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the share intent, and that inner intent carries the poster type.
        assertEquals("image/*", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
    }

    /** The calendar holds the plan's events on exactly these weekdays, each at that time. */
    private void assertTrainingDaysAt(List<Integer> weekdays, int hour, int minute) {
        // Each event adds its weekday to a set, so repeats across weeks collapse, while an event
        // on any extra weekday makes the sets differ.
        java.util.Set<Integer> seen = new java.util.HashSet<>();
        try (android.database.Cursor c = app.getContentResolver().query(android.net.Uri.parse("content://com.android.calendar/events"),
                new String[]{"dtstart"}, null, null, null)) {
            while (c.moveToNext()) {
                Calendar at = Calendar.getInstance();
                at.setTimeInMillis(c.getLong(0));
                seen.add(at.get(Calendar.DAY_OF_WEEK));
                // Time is compared as minutes since midnight: 9:30 is 570.
                assertEquals(hour * 60 + minute, at.get(Calendar.HOUR_OF_DAY) * 60 + at.get(Calendar.MINUTE));
            }
        }
        // With no events, seen stays empty and fails against the expected days.
        assertEquals(new java.util.HashSet<>(weekdays), seen);
    }

    /** The user turns the plan's calendar switch on. */
    private static void switchOn(Activity settings) {
        ((SwitchButton) settings.findViewById(R.id.tb_time_setting_switch)).toggle(false);
    }

    /**
     * Idling after the tab click lets the Sport fragment attach before it is returned.
     */
    private StartSportFragment sportTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_sport).performClick();
        idle();
        return main.getStartSportFragment();
    }

    /**
     * Idles first so a pending start is recorded; the activity is then built from that very
     * intent, so its extras carry over.
     */
    private <T extends Activity> T open(Class<T> screen) {
        idle();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /**
     * Searches only the rows currently attached to rv_sport_model; a row not laid out ends in an
     * AssertionError.
     */
    private static android.view.View row(Activity activity, String shown) {
        RecyclerView list = activity.findViewById(R.id.rv_sport_model);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.tv_sport_type);
            if (text != null && shown.contentEquals(text.getText())) return list.getChildAt(i);
        }
        throw new AssertionError(shown + " not listed");
    }

    /**
     * Runs every main-looper task that is due now.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
