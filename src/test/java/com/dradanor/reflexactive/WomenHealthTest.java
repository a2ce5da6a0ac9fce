/*
 * Drives the women's-health screens: first entry from the settings tab, the on/off switch,
 * switching to pregnancy mode, the cycle and pregnancy reminders, the calendar legend and the
 * Today card's period day. Each activity is built through `open`, which records its controller so
 * teardown destroys it. `next` builds the screen that the previous one started, checking its class
 * first. Preferences and the stored menstruation data are reset before and after each test.
 * `dayOfPeriodToday` bypasses the screens and reads the period day the presenter hands to a
 * proxied view.
 */
package com.dradanor.reflexactive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dradanor.orunningplus.bean.MenstruationBean;
import com.dradanor.orunningplus.function.connect.ConnectActivity;
import com.dradanor.orunningplus.function.main.MainActivity;
import com.dradanor.orunningplus.function.zennoVia.CalenderPhysiologyActivity;
import com.dradanor.orunningplus.function.zennoVia.MessageRemindActivity;
import com.dradanor.orunningplus.function.zennoVia.PhysiologyGoalsSettingActivity;
import com.dradanor.orunningplus.function.zennoVia.PhysiologyGoalsSettingPregnancyActivity;
import com.dradanor.orunningplus.function.zennoVia.PhysiologyGoalsSettingRemindActivity;
import com.dradanor.orunningplus.function.zennoVia.PregnancyRemindActivity;
import com.dradanor.orunningplus.function.zennoVia.firstEntry.InitUserZennoViaActivity;
import com.dradanor.orunningplus.view.WheelView.view.WheelView;
import com.suke.widget.SwitchButton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import app.device.BluetoothConnectionManager;
import app.device.DeviceManager;
import app.device.DeviceRepository;
import app.util.PrefsHelper;
import app.zennovia.cycle.DataView;
import app.zennovia.cycle.MenstrualCyclePresenter;
import watchsim.Watch;

/** Women's health: first entry, on/off, the cycle and pregnancy settings with their reminders, the calendar and the Today card's cycle day. */
@RunWith(RobolectricTestRunner.class)
public class WomenHealthTest {

    /**
     * Every controller built through `open` is kept here so `closeScreens` destroys it, including
     * screens reached through `next`.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void noCycleStored() {
        // A synchronous clear, so first-entry flags and cycle settings from an earlier test are
        // gone.
        PrefsHelper.INSTANCE.getPrefs().edit().clear().commit();
        BluetoothConnectionManager.getInstance3().currentManager = null; // no watch left from another test
        // Each test starts from a new MenstruationBean's default values.
        DeviceRepository.getInstance().saveMenstruation(new MenstruationBean());
    }

    /** The screens opened close, so that none is left listening to the app's events; the settings go. */
    @After
    public void closeScreens() {
        opened.forEach(ActivityController::destroy);
        PrefsHelper.INSTANCE.getPrefs().edit().clear().commit();
        // Resets the stored bean for the next test.
        DeviceRepository.getInstance().setMenstruation(new MenstruationBean());
    }

    /**
     * Builds and sets up the activity, records its controller and returns the activity. A null
     * intent is allowed for screens opened directly.
     */
    private <T extends Activity> T open(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    @Test
    public void firstEntryFromTheSettingsTabStoresTheLastPeriodAndOpensTheSettings() {
        PrefsHelper.INSTANCE.putValue("PP_VERSION", Float.MAX_VALUE);
        MainActivity main = open(MainActivity.class, null);
        main.findViewById(R.id.tab_settings).performClick();
        // Lets the settings fragment attach its view before `requireView` is called.
        idle();
        main.getSettingsFragment().requireView().findViewById(R.id.rl_menstruation_novel).performClick();
        PhysiologyGoalsSettingActivity settings = next(main, PhysiologyGoalsSettingActivity.class);
        // The cycle row stays unclickable until women's health has been set up.
        assertFalse("off until set up", settings.findViewById(R.id.rl_setting_goals_cycle).isClickable());
        ((SwitchButton) settings.findViewById(R.id.sb_voice)).toggle();
        idle();
        // Before set-up, turning the switch on starts the first-entry screen rather than enabling
        // the feature.
        InitUserZennoViaActivity entry = next(settings, InitUserZennoViaActivity.class);
        ((WheelView) entry.findViewById(R.id.wv_one)).setCurrentItem(0); // the 1st of this month
        idle();
        // Moves the set-up pager to its second page after wheel item 0 is chosen.
        entry.findViewById(R.id.iv_next).performClick();
        idle();
        // The goals page, the pager's second: its own Start button.
        entry.getSupportFragmentManager().getFragments().get(1).requireView().findViewById(R.id.iv_next).performClick();
        // The Start button stores the set-up flag, cycle mode 1 and the first of this month as the
        // last period, matching wheel item 0.
        assertTrue(PrefsHelper.INSTANCE.getBoolean("first_womens_health", false));
        assertEquals(1, PrefsHelper.INSTANCE.getInt("MENSTRUAL_CYCLE_SETTING", 0));
        assertEquals(firstOfMonth(), DeviceRepository.getInstance().getMenstruation().getLastTimeMenstruation());
        assertTrue("the set-up and the old settings screen close", entry.isFinishing() && settings.isFinishing());
        // The set-up starts a new settings screen, whose switch is now on and whose second switch
        // row shows.
        PhysiologyGoalsSettingActivity opened = next(entry, PhysiologyGoalsSettingActivity.class);
        assertTrue(((SwitchButton) opened.findViewById(R.id.sb_voice)).isChecked());
        assertEquals(View.VISIBLE, opened.findViewById(R.id.sb_voice2).getVisibility());
        // Back on the main screen, the Today tab (TODAY_TYPE 3, the default) shows the women's card.
        this.opened.get(0).pause().resume();
        // The main screen is paused and resumed before this tap so it picks up the new settings.
        main.findViewById(R.id.tab_today).performClick();
        idle();
        assertEquals(View.VISIBLE, main.findViewById(R.id.rl_specific_women).getVisibility());
    }

    @Test
    public void theSwitchTurnsWomensHealthOffAndOn() {
        // Set-up is marked done and the switch starts on, so the first toggle turns the feature
        // off.
        PrefsHelper.INSTANCE.putValue("first_womens_health", true);
        PrefsHelper.INSTANCE.putValue("first_womens_health_button_open", true);
        PhysiologyGoalsSettingActivity settings = open(PhysiologyGoalsSettingActivity.class, null);
        SwitchButton on = settings.findViewById(R.id.sb_voice);
        on.toggle();
        idle();
        // Turning off clears the open flag and locks the pregnancy row, and writes nothing under
        // the workout voice key.
        assertFalse(PrefsHelper.INSTANCE.getBoolean("first_womens_health_button_open", true));
        assertFalse(settings.findViewById(R.id.rl_setting_pregnancy).isClickable());
        assertFalse("the workout voice prompts keep their own key", PrefsHelper.INSTANCE.getPrefs().contains("IS_VOICE_OPEN"));
        // Toggling again restores the flag and makes the pregnancy row clickable.
        on.toggle();
        idle();
        assertTrue(PrefsHelper.INSTANCE.getBoolean("first_womens_health_button_open", false));
        assertTrue(settings.findViewById(R.id.rl_setting_pregnancy).isClickable());
    }

    @Test
    public void beforeTheSetUpOnlyEverySecondSwitchChangeOpensIt() {
        // With no set-up flag stored, the first toggle starts the set-up screen.
        PhysiologyGoalsSettingActivity settings = open(PhysiologyGoalsSettingActivity.class, null);
        SwitchButton on = settings.findViewById(R.id.sb_voice);
        on.toggle();
        idle();
        assertEquals(InitUserZennoViaActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        on.toggle();
        idle();
        // `getNextStartedActivity` consumes each intent it returns, so null here means the second
        // toggle started nothing new.
        assertEquals(null, shadowOf(settings).getNextStartedActivity());
    }

    @Test
    public void choosingPregnancyAsksThenStoresTheModeAndOpensItsScreen() {
        PrefsHelper.INSTANCE.putValue("first_womens_health", true);
        PrefsHelper.INSTANCE.putValue("first_womens_health_button_open", true);
        // Starts in cycle mode 1, so the dialog's outcome is visible in the stored mode.
        PrefsHelper.INSTANCE.putValue("MENSTRUAL_CYCLE_SETTING", 1);
        PhysiologyGoalsSettingActivity settings = open(PhysiologyGoalsSettingActivity.class, null);
        settings.findViewById(R.id.rl_setting_pregnancy).performClick();
        // The dialog's cancel button, whose id is spelled `negtive`, leaves the mode unchanged.
        ShadowDialog.getLatestDialog().findViewById(R.id.negtive).performClick();
        assertEquals("cancel keeps the mode", 1, PrefsHelper.INSTANCE.getInt("MENSTRUAL_CYCLE_SETTING", 0));
        settings.findViewById(R.id.rl_setting_pregnancy).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.positive).performClick();
        // Confirming stores mode 2 as an int and as the string "2" under a second key.
        assertEquals(2, PrefsHelper.INSTANCE.getInt("MENSTRUAL_CYCLE_SETTING", 0));
        assertEquals("2", PrefsHelper.INSTANCE.getString("first_selected_mode", "0"));
        assertEquals(View.VISIBLE, settings.findViewById(R.id.sb_voice4).getVisibility());
        // `next` asserts that the pregnancy screen was the one started.
        next(settings, PhysiologyGoalsSettingPregnancyActivity.class);
    }

    @Test
    public void cycleSettingsReachTheWatch() throws Exception {
        // Starts from no binding, and the finally block forgets the watch even when the wait times
        // out.
        ConnectTest.forgetWatch();
        Watch watch = ConnectTest.watchInRange();
        try {
            ConnectActivity connect = open(ConnectActivity.class, null);
            StartApp.onTop(connect);
            // The watch's row appears only after the scan finds it, and tapping its parent view
            // starts the connect.
            StartApp.waitFor(() -> connect.findViewById(R.id.tv_device_name) != null);
            ((View) connect.findViewById(R.id.tv_device_name).getParent()).performClick();
            StartApp.waitFor(() -> BluetoothConnectionManager.getInstance3().isConnected());
            // The settings are written after the link is up, so the cycle screen's changes are
            // what reach the watch.
            PrefsHelper.INSTANCE.putValue("MENSTRUAL_CYCLE_SETTING", 1);
            PrefsHelper.INSTANCE.putValue("first_womens_health_button_open", true);
            MenstruationBean stored = DeviceRepository.getInstance().getMenstruation();
            // GregorianCalendar months count from zero, so 2 is the third month.
            stored.setLastTimeMenstruation(new GregorianCalendar(2026, 2, 4).getTime());
            PhysiologyGoalsSettingRemindActivity cycle = open(PhysiologyGoalsSettingRemindActivity.class, null);
            cycle.findViewById(R.id.rl_reminder_set_cycle).performClick();
            // Chooses a cycle length of 30 by its displayed text.
            pick(cycle, R.id.options1, "30");
            cycle.findViewById(R.id.rl_reminder_set_howlonglast).performClick();
            // Chooses a period length of 6 days.
            pick(cycle, R.id.options1, "6");
            assertEquals("30 days", ((TextView) cycle.findViewById(R.id.tv_time_cycle)).getText().toString());
            // 02/46: on, cycle mode, 2026-03-04, period 6 days, cycle 30 days, no reminder day, 00:00.
            StartApp.waitFor(() -> watch.received.contains("02/46 01001A0304061E00000000"));
        } finally {
            ConnectTest.forgetWatch();
        }
    }

    @Test
    public void theMessageReminderDaysAreStoredAndShownOnTheCycleScreen() {
        // Opens the message-reminder days screen from the cycle screen.
        PhysiologyGoalsSettingRemindActivity cycle = open(PhysiologyGoalsSettingRemindActivity.class, null);
        cycle.findViewById(R.id.rl_message_remind).performClick();
        MessageRemindActivity days = next(cycle, MessageRemindActivity.class);
        // This row stores 7 days and finishes the days screen, and the cycle screen shows it as "1
        // week before".
        days.findViewById(R.id.rl_reminders).performClick();
        assertEquals(7, PrefsHelper.INSTANCE.getInt("REMINDTIMEDAY", 0));
        assertTrue(days.isFinishing());
        assertEquals("1 week before", ((TextView) cycle.findViewById(R.id.tv_time_remindertime2)).getText().toString());
    }

    @Test
    public void pregnancyTakesTheDueDateAndItsReminderDays() {
        PhysiologyGoalsSettingPregnancyActivity pregnancy = open(PhysiologyGoalsSettingPregnancyActivity.class, null);
        // Opens the due-date picker, and the test picks the year that is three months from now.
        pregnancy.findViewById(R.id.tv_time_pregnancy_end).performClick();
        Calendar due = Calendar.getInstance();
        due.add(Calendar.MONTH, 3);
        pick(pregnancy, R.id.options1, String.valueOf(due.get(Calendar.YEAR)));
        MenstruationBean stored = DeviceRepository.getInstance().getMenstruation();
        Calendar saved = Calendar.getInstance();
        saved.setTime(stored.getPregnancyDueDate());
        assertEquals(due.get(Calendar.YEAR), saved.get(Calendar.YEAR));
        // Due date minus last period, in milliseconds, divided by 86,400,000 and rounded, must be
        // 280 days. Rounding absorbs a daylight-saving hour, for example 279.96 becomes 280.
        assertEquals(280, Math.round((stored.getPregnancyDueDate().getTime() - stored.getPregnancyLastTimeMenstruation().getTime()) / 86400000.0));

        pregnancy.findViewById(R.id.rl_reminder_set_pregnancy_startreminder).performClick();
        PregnancyRemindActivity days = next(pregnancy, PregnancyRemindActivity.class);
        // This row stores 1 day, which the pregnancy screen shows as "1 day before".
        days.findViewById(R.id.rl_time_setting_pregnancy4).performClick();
        assertEquals(1, PrefsHelper.INSTANCE.getInt("PREGNANCY_REMIND_TIME_DAY", 0));
        assertEquals("1 day before", ((TextView) pregnancy.findViewById(R.id.tv_time_pregnancy_startreminder)).getText().toString());
    }

    @Test
    public void theCalendarColoursThePeriodFertileAndOvulationDays() {
        MenstruationBean stored = DeviceRepository.getInstance().getMenstruation();
        // A period begun on day 1 of this month fixes the days the calendar legend lists.
        stored.setLastTimeMenstruation(firstOfMonth());
        CalenderPhysiologyActivity calendar = open(CalenderPhysiologyActivity.class, null);
        ViewGroup kinds = calendar.findViewById(R.id.ll_calender_bgk);
        List<String> lines = new ArrayList<>();
        // Gathers the text of each legend row, and the first three are compared.
        for (int i = 0; i < kinds.getChildCount(); i++) lines.add(((TextView) kinds.getChildAt(i)).getText().toString());
        // Cycle 28 days, period 5: ovulation on day 15, 14 days before the next period (day 29).
        assertEquals(Arrays.asList("Period: 1–5", "Fertile: 10–14, 16–19", "Ovulation: 15"), lines.subList(0, 3));
    }

    @Test
    public void theTodayCardShowsTheDayOfThePeriod() {
        // The Today card's period day is read in cycle mode 1.
        PrefsHelper.INSTANCE.putValue("MENSTRUAL_CYCLE_SETTING", 1);
        // The stored cycle: 28 days, a period of 5.
        assertEquals("a period begun today", 1, dayOfPeriodToday(0));
        assertEquals("third day of the period", 3, dayOfPeriodToday(-2));
        // Five days after the start is day 6, past the 5-day period, so the card is given 0.
        assertEquals("past the 5 days", 0, dayOfPeriodToday(-5));
        // 28 days after the start, one full cycle, begins the next period at day 1.
        assertEquals("first day of the next period", 1, dayOfPeriodToday(-28));
    }

    /** The period day the Today card (TODAY_TYPE 3, the default) is given for today, the last period begun [days] from today. */
    private static int dayOfPeriodToday(int days) {
        // The start day is today moved by `days`, which is negative for a past start.
        Calendar start = Calendar.getInstance();
        start.add(Calendar.DAY_OF_MONTH, days);
        // Rebuilt from year, month and day only, so the stored start is at midnight with no time
        // of day.
        DeviceRepository.getInstance().getMenstruation().setLastTimeMenstruation(
                new GregorianCalendar(start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH)).getTime());
        // The lambda below stores the presenter's argument here, since it cannot assign a local
        // variable.
        Object[] shown = new Object[1];
        // The proxy records the first argument of `showMenstruationData` and returns null from
        // every call. That return value is only valid for void or object-returning methods; a
        // DataView method returning a primitive would throw NullPointerException here.
        DataView view = (DataView) Proxy.newProxyInstance(DataView.class.getClassLoader(), new Class<?>[] {DataView.class}, (proxy, method, args) -> {
            if (method.getName().equals("showMenstruationData")) shown[0] = args[0];
            return null;
        });
        MenstrualCyclePresenter presenter = new MenstrualCyclePresenter();
        presenter.attachView(view);
        // The list is read right after this call, so the presenter must call
        // `showMenstruationData` before returning. Otherwise `shown[0]` is still null and the cast
        // below throws.
        presenter.loadBloodOxygenByDate(new Date());
        // Element 1 of the list the presenter shows is the day of the period.
        return (Integer) ((List<?>) shown[0]).get(1);
    }

    /** Turns the shown picker's wheel to [entry] and submits. */
    private static void pick(Activity activity, int wheel, String entry) {
        // Lets the picker dialog appear before its wheel is looked up.
        idle();
        WheelView w = activity.findViewById(wheel);
        // Finds the entry by its displayed text, so the test does not depend on where the wheel's
        // values start.
        w.setCurrentItem(Arrays.asList(w.getDisplayedValues()).indexOf(entry));
        idle();
        // Only the submit button applies the wheel's choice.
        activity.findViewById(R.id.btnSubmit).performClick();
        idle();
    }

    private static Date firstOfMonth() {
        Calendar now = Calendar.getInstance();
        // Midnight on day 1 of the current month, local time.
        return new GregorianCalendar(now.get(Calendar.YEAR), now.get(Calendar.MONTH), 1).getTime();
    }

    /** Builds the activity [from] started last, which must be [cls]. */
    private <T extends Activity> T next(Activity from, Class<T> cls) {
        // Consumes the last started intent, fails if it names another class and then builds that
        // screen through `open`.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return open(cls, intent);
    }

    private static void idle() {
        // Runs every task queued on the main looper, so clicks that post their work take effect
        // before the next step.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
