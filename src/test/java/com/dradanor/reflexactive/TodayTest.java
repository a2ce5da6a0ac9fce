/*
 * Robolectric tests of the main activity's Today tab. Setup stores a bound watch and records for
 * today and yesterday, and each test opens MainActivity with the layout that the "TODAY_TYPE"
 * preference chooses. The tests then check texts, ring values, list rows or the intents that
 * clicks start. Every controller that open builds is kept in a shared list so teardown can destroy
 * it, clear the preferences and put the saved watch back. The helpers build dates relative to now,
 * drain the main looper and read texts that are not plain TextViews.
 */
package com.dradanor.reflexactive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradanor.orunningplus.bean.BOBean;
import com.dradanor.orunningplus.bean.BPBean;
import com.dradanor.orunningplus.bean.DeviceInfo;
import com.dradanor.orunningplus.bean.HeartRateBean;
import com.dradanor.orunningplus.bean.SleepBean;
import com.dradanor.orunningplus.bean.StepBean;
import com.dradanor.orunningplus.function.calender.CalenderActivity;
import com.dradanor.orunningplus.function.details.DetailsActivity;
import com.dradanor.orunningplus.function.main.MainActivity;
import com.dradanor.orunningplus.function.main.miraRio.ManagerSpecificActivity;
import com.dradanor.orunningplus.function.weeklyNewspaper.WeeklyNewspaperActivity;
import com.dradanor.orunningplus.view.DateView.DateSelectView;
import com.dradanor.orunningplus.view.Progress.ProgressCircle;
import com.dradanor.osportplus.function.bloodoxygen.BloodOxygenActivity;
import com.vicpin.krealmextensions.RealmExtensionsKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.Date;

import app.agps.ViewIds;
import app.device.DeviceRepository;
import app.device.HealthDataStore;
import app.util.PrefsHelper;

/** The Today tab: its four layouts over the day's stored records, the day changes, share, the weekly report, chart switches and the card manager. */
@RunWith(RobolectricTestRunner.class)
public class TodayTest {
    /**
     * The watch address, also passed as the owner of the blood pressure record.
     */
    private static final String MAC = "C0:FF:EE:00:00:11";
    private MainActivity main;
    /**
     * Some tests open several dashboards, so all of them stay here until closeScreens.
     */
    private final java.util.List<org.robolectric.android.controller.ActivityController<MainActivity>> opened = new java.util.ArrayList<>();
    /**
     * Whatever watch the repository held before this test, put back in closeScreens.
     */
    private DeviceInfo savedWatch;

    /** A bound watch that offers heart rate, blood oxygen and blood pressure; today's and yesterday's records in the store. */
    @Before
    public void aDayOfRecords() {
        savedWatch = DeviceRepository.getInstance().getDeviceInfo();
        PrefsHelper.INSTANCE.putValue("PP_VERSION", Float.MAX_VALUE);
        PrefsHelper.INSTANCE.putValue("device_support_hr", true);
        // The value is 7, the three lowest bits, matching the three measures named above.
        PrefsHelper.INSTANCE.putValue("oplayer_device_function", 1 | 1 << 1 | 1 << 2);
        // The card mask: the manager test expects hiding the first card to clear bit 0, leaving
        // 0xFE.
        PrefsHelper.INSTANCE.putValue("HOME_FUNCTION_DEFAUL", 0xFF);
        // Each record type is emptied so records left by earlier tests don't change the day's
        // values.
        for (Object bean : new Object[]{new StepBean(), new HeartRateBean(), new BOBean(), new BPBean(), new SleepBean()}) {
            RealmExtensionsKt.deleteAll((io.realm.RealmModel) bean);
        }
        DeviceInfo info = new DeviceInfo();
        info.setBleAddress(MAC);
        info.setBind(true);
        info.setDeviceType("DEVICE_OPLAYER");
        DeviceRepository.getInstance().setDeviceInfo(info);
        // Today at noon, 5000 steps with distance 3.5, which layout 4 shows as "3.50".
        HealthDataStore.Writer.saveStepData(at(0, 12), 5000, 3.5f, 210f);
        HealthDataStore.Writer.saveHeartRateHistory(72, at(0, 9));
        HealthDataStore.Writer.saveBloodOxygenHistory(97, at(0, 10));
        HealthDataStore.Writer.saveBloodPressureHistory(MAC, 121, 79, at(0, 11));
        // Last night's sleep: 120 + 300 = 420 minutes, so the layouts show 7 hours.
        HealthDataStore.Writer.saveDailySleep(at(-1, 0), 120, 300, 10);
        // Yesterday's heart rate, shown once the date moves back one day and averaged with today's
        // 72 in the weekly report.
        HealthDataStore.Writer.saveHeartRateHistory(66, at(-1, 9));
    }

    /** The dashboards close (none is left listening to the app's events); the settings and the watch go back. */
    @After
    public void closeScreens() {
        opened.forEach(org.robolectric.android.controller.ActivityController::destroy);
        // The bound watch's dashboards started a reconnect: it ends here, or a later test's scan finds nothing.
        ConnectTest.forgetWatch();
        // commit writes synchronously, so the next test starts with empty preferences.
        PrefsHelper.INSTANCE.getPrefs().edit().clear().commit();
        DeviceRepository.getInstance().setDeviceInfo(savedWatch);
    }

    /**
     * Returns the date `days` from now at `hour`:00, keeping the current seconds and milliseconds;
     * at(-1, 9) is yesterday at nine.
     */
    private static Date at(int days, int hour) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, days);
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, 0);
        return c.getTime();
    }

    private MainActivity open(int todayType) {
        // Stored before the activity is built so that its creation reads the chosen layout.
        PrefsHelper.INSTANCE.putValue("TODAY_TYPE", todayType);
        opened.add(Robolectric.buildActivity(MainActivity.class).setup());
        // main always points at the newest dashboard, which text() reads.
        main = opened.get(opened.size() - 1).get();
        // Runs tasks posted during setup, so the loaded records are on screen before any check.
        idle();
        return main;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /**
     * Reads the ring's private centerText by reflection and returns it as a String.
     */
    private static String ring(Activity activity, int id) throws Exception {
        Field center = ProgressCircle.class.getDeclaredField("centerText");
        center.setAccessible(true);
        return (String) center.get(activity.findViewById(id));
    }

    /** The texts of a RecyclerView's rows. */
    private static String rows(RecyclerView list) {
        StringBuilder all = new StringBuilder();
        // Measuring and laying the list out in a 1000 by 4000 box makes it add its rows as
        // children; before that getChildCount can be 0.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        // Each row's text ends with '|', so a contains check can't match across two rows.
        for (int i = 0; i < list.getChildCount(); i++) all.append(texts(list.getChildAt(i))).append('|');
        return all.toString();
    }

    private static String texts(View v) {
        // Depth-first: each TextView adds its text and a space, so a row with a label and a value
        // reads "Steps 5000 ".
        if (v instanceof TextView) return ((TextView) v).getText() + " ";
        StringBuilder all = new StringBuilder();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) all.append(texts(((ViewGroup) v).getChildAt(i)));
        return all.toString();
    }

    @Test
    public void eachLayoutShowsTheDaysRecords() throws Exception {
        // Layout 3: one card per measure.
        open(3);
        assertEquals("5000", ring(main, ViewIds.pc_step));
        assertEquals("72", text(ViewIds.tv_hr_line));
        assertEquals("97%", text(ViewIds.tv_bo_line));
        assertEquals("121/79", text(ViewIds.tv_bp_line));
        // 420 minutes of sleep shown as 7 hours.
        assertEquals("7", text(ViewIds.tv_specific_sleep_hour));
        // The temperature card stays hidden; the watch's function bits cover only three measures.
        assertEquals(View.GONE, main.findViewById(ViewIds.rl_specific_temp).getVisibility());

        // Layout 0: one list row per measure.
        String list = rows(open(0).findViewById(R.id.rv_today));
        assertTrue(list, list.contains("Steps 5000") && list.contains("Heart rate 72") && list.contains("Sleep 7 h 0 min")
                && list.contains("Blood oxygen 97%") && list.contains("Blood pressure 121/79"));

        // Layout 1: rings for steps, heart rate and sleep.
        open(1);
        assertEquals("5000", ring(main, ViewIds.pc_step));
        assertEquals("72", ring(main, ViewIds.pc_heart));
        assertEquals("7", ring(main, ViewIds.pc_sleep));

        open(4);
        assertEquals("5000", text(ViewIds.tv_ic_step));
        assertEquals("3.50", text(ViewIds.tv_ic_distance));
        assertEquals("72", text(ViewIds.tv_hr_line));
        assertEquals("7", text(ViewIds.tv_specific_sleep));
    }

    @Test
    public void theDateStripAndTheCalendarMoveTheDay() {
        open(3);
        // One day back shows yesterday's 66.
        main.findViewById(ViewIds.img_date_previous).performClick();
        assertEquals("66", text(ViewIds.tv_hr_line));
        // Yesterday shown at a later time of day than now: the next arrow still goes to today.
        Calendar late = Calendar.getInstance();
        late.add(Calendar.DAY_OF_MONTH, -1);
        late.set(Calendar.HOUR_OF_DAY, 23);
        late.set(Calendar.MINUTE, 59);
        ((DateSelectView) main.findViewById(ViewIds.dsv_day)).setDayTime(late.getTime());
        main.findViewById(ViewIds.img_date_next).performClick();
        assertEquals("72", text(ViewIds.tv_hr_line));
        main.findViewById(ViewIds.img_date_previous).performClick();
        main.findViewById(ViewIds.img_date_previous).performClick();
        // Two days back no record was stored.
        assertEquals("a day without records shows none", "0", text(ViewIds.tv_hr_line));

        // The calendar is opened by intent; the same request is reused below to hand its result
        // back.
        main.findViewById(ViewIds.tv_date_switch_time).performClick();
        Intent request = shadowOf(main).getNextStartedActivity();
        assertEquals(CalenderActivity.class.getName(), request.getComponent().getClassName());
        CalenderActivity calendar = Robolectric.buildActivity(CalenderActivity.class, request).setup().get();
        ViewGroup days = calendar.findViewById(R.id.gl_calender_days);
        View today = null;
        for (int i = 0; i < days.getChildCount(); i++) {
            View day = days.getChildAt(i);
            // The cell whose text is today's day of the month; if several match, the last one
            // wins.
            if (String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH)).equals(((TextView) day).getText().toString())) today = day;
        }
        today.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(calendar).getResultCode());
        // Robolectric doesn't route the result between these two activities, so it is handed to
        // the dashboard by hand before the looper runs.
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, shadowOf(calendar).getResultIntent());
        idle();
        assertEquals("72", text(ViewIds.tv_hr_line));
    }

    @Test
    public void cardsAndRowsOpenTheirScreensForTheDayShown() {
        open(3).findViewById(ViewIds.rl_specific_bo).performClick();
        Intent screen = shadowOf(main).getNextStartedActivity();
        assertEquals(BloodOxygenActivity.class.getName(), screen.getComponent().getClassName());
        // The extra carries the shown day as milliseconds, here within a minute of now.
        assertTrue(Math.abs(screen.getLongExtra("TodayDate", 0) - System.currentTimeMillis()) < 60_000);

        // The list layout's Sleep row opens the night it shows; its Steps row, a day back, opens the details of that day.
        RecyclerView list = open(0).findViewById(R.id.rv_today);
        // Laid out first so the rows exist to click.
        rows(list);
        for (int i = 0; i < list.getChildCount(); i++) if (texts(list.getChildAt(i)).startsWith("Sleep ")) list.getChildAt(i).performClick();
        org.robolectric.android.controller.ActivityController<DetailsActivity> details =
                Robolectric.buildActivity(DetailsActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        // The stored night: 120 deep, 300 light, 10 awake.
        assertEquals("Deep 120 min, light 300 min, awake 10 min", ((TextView) details.get().findViewById(R.id.tv_sleep_details_time)).getText().toString());
        details.destroy();
        main.findViewById(ViewIds.img_date_previous).performClick();
        // Laid out again so the rows show yesterday before the Steps row is clicked.
        rows(list);
        for (int i = 0; i < list.getChildCount(); i++) if (texts(list.getChildAt(i)).startsWith("Steps ")) list.getChildAt(i).performClick();
        details = Robolectric.buildActivity(DetailsActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        // The details screen shows yesterday, the day the list was moved to.
        assertEquals(new java.text.SimpleDateFormat("yyyy-MM-dd").format(at(-1, 12)),
                ((TextView) details.get().findViewById(R.id.tv_details_date)).getText().toString());
        details.destroy();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void shareHandsAScreenshotToTheChooser() {
        // Share captures the screen and sends it through a chooser.
        open(3).findViewById(ViewIds.iv_share).performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared stream is a PNG file.
        assertTrue(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath().endsWith(".png"));
    }

    @Test
    public void theWeeklyReportShowsTheWeek() {
        open(3).findViewById(ViewIds.iv_weekly).performClick();
        Intent report = shadowOf(main).getNextStartedActivity();
        WeeklyNewspaperActivity weekly = Robolectric.buildActivity(WeeklyNewspaperActivity.class, report).setup().get();
        // On a Monday the week holds only today, so the heart average is 72; on other days it
        // includes yesterday's 66, giving (72 + 66) / 2 = 69.
        boolean mondayToday = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY;
        String steps = ((TextView) weekly.findViewById(R.id.tv_weekly_steps)).getText().toString();
        // Only today has steps, so the week's total is 5000 either way.
        assertTrue(steps, steps.startsWith("5000 steps"));
        String heart = ((TextView) weekly.findViewById(R.id.tv_weekly_heart)).getText().toString();
        assertTrue(heart, heart.endsWith(mondayToday ? " 72 bpm" : " 69 bpm"));
    }

    @Test
    public void chartSwitchesCollapseAndExpandTheirCharts() {
        // Each switch hides its chart on the first click and shows it again on the next.
        open(3).findViewById(ViewIds.img_specific_heart_switch).performClick();
        assertEquals(View.GONE, main.findViewById(ViewIds.lc_specific_hr).getVisibility());
        main.findViewById(ViewIds.img_specific_heart_switch).performClick();
        assertEquals(View.VISIBLE, main.findViewById(ViewIds.lc_specific_hr).getVisibility());
        main.findViewById(ViewIds.iv_specific_sleep_switch).performClick();
        assertEquals(View.GONE, main.findViewById(ViewIds.lc_specific_sleep).getVisibility());
    }

    @Test
    public void theManageScreensChoiceChangesTheCardsShown() {
        open(3).findViewById(ViewIds.rl_specific_manager).performClick();
        ManagerSpecificActivity manager = Robolectric.buildActivity(ManagerSpecificActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView shown = manager.findViewById(R.id.rv_manager_shown);
        rows(shown);
        // Clicking the first shown row moves that card to the hidden list.
        shown.getChildAt(0).performClick();
        assertEquals(-1, (int) manager.hiddenItems.get(0));
        manager.findViewById(R.id.tv_manager_save).performClick();
        // Saving clears bit 0 of the stored mask: 0xFF becomes 0xFE.
        assertEquals(0xFE, PrefsHelper.INSTANCE.getInt("HOME_FUNCTION_DEFAUL", 0));
        // Saving starts the dashboard again.
        assertEquals(MainActivity.class.getName(), shadowOf(manager).getNextStartedActivity().getComponent().getClassName());
        // A new dashboard reads the new mask: the heart rate card is gone, sleep stays.
        open(3);
        assertEquals(View.GONE, main.findViewById(ViewIds.rl_specific_hr).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(ViewIds.rl_specific_sleep).getVisibility());
    }

    @Test
    public void theManageScreenNeedsABoundWatch() {
        DeviceInfo info = DeviceRepository.getInstance().getDeviceInfo();
        // An unbound watch: the manager button shows the not-connected toast instead of opening a
        // screen.
        info.setBind(false);
        DeviceRepository.getInstance().setDeviceInfo(info);
        open(3).findViewById(ViewIds.rl_specific_manager).performClick();
        assertEquals(main.getString(R.string.device_state_not_conn), ShadowToast.getTextOfLatestToast());
    }
}
