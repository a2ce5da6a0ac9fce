/*
 * Drives the detail screens under Robolectric with records written straight into HealthDataStore,
 * then reads the shown text back. Each screen is opened by open(), which hands it the fixed DAY
 * both as intent extras and as a sticky EventBus event; that sticky event is shared state between
 * tests, so the After method removes it. Records are spread over DAY, the day before, the Monday
 * of DAY's week and a day earlier in the month, so each assertion can tell which records a day,
 * week or month view takes in. The calibration tests drive the typed-value dialog and the Health
 * tab's button with no watch bound.
 */
package com.dradanor.reflexactive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dradanor.orunningplus.bean.ECGBean;
import com.dradanor.orunningplus.bean.FreshPressureBean;
import com.dradanor.orunningplus.bean.UserInfo;
import com.dradanor.orunningplus.function.details.DetailsActivity;
import com.dradanor.orunningplus.function.details.bpDeatails.BPDetailsActivity;
import com.dradanor.orunningplus.function.details.tempDeatails.TempDetailsActivity;
import com.dradanor.orunningplus.function.ecg.CalibrationActivity;
import com.dradanor.orunningplus.function.ecg.HrvActivity;
import com.dradanor.orunningplus.function.main.MainActivity;
import com.dradanor.orunningplus.function.web.WebViewActivity;
import com.dradanor.osportplus.function.bloodoxygen.BloodOxygenActivity;
import com.vicpin.krealmextensions.RealmExtensionsKt;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import app.constants.AppConfig;
import app.device.DeviceRepository;
import app.device.HealthDataStore;
import app.event.MessageEvent;

/** The detail screens the Today cards open, reading the day's records from the store, and calibration's checks. */
@RunWith(RobolectricTestRunner.class)
public class HealthTest {
    /** A Wednesday; the Monday of its week is the 11th. */
    private static final Date DAY = at(13, 0, 0);

    /**
     * Builds a time on the given day of the fixed month. clear() first zeroes every field,
     * milliseconds included, so two calls with the same arguments give equal Dates.
     */
    private static Date at(int day, int hour, int minute) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(2024, Calendar.MARCH, day, hour, minute, 0);
        return c.getTime();
    }

    @After
    public void forgetTheDay() {
        // Sticky events outlive the test, so without this the next test's screen could read a day
        // posted here.
        EventBus.getDefault().removeAllStickyEvents();
    }

    /** Opens [cls] as the Today cards do: the "TodayDate" extra, and the same day as a sticky event. */
    private static <T extends Activity> T open(Class<T> cls, int type) {
        // The sticky event is posted before the activity is built, so a subscriber that registers
        // during setup still receives the day.
        EventBus.getDefault().postSticky(new MessageEvent("TodayDate", DAY));
        // The day goes in as epoch milliseconds under "TodayDate", and type is passed through
        // unchanged as "TodayDataType".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls).putExtra("TodayDate", DAY.getTime()).putExtra("TodayDataType", type);
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        // Runs whatever the screen posted to the main looper during setup, so assertions see the
        // finished text.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling after the click lets posted updates, such as a switch between day and week, land
        // before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theStepsCardOpensTheDaysStepsFromTheStore() {
        String address = DeviceRepository.getInstance().getDeviceInfo().getBleAddress();
        // Two hours fall on DAY and one on the day before, and only DAY's may be added: 1200 + 800
        // = 2000 steps, 0.9 + 0.6 = 1.50 km and 40 + 25 = 65.0 kcal, with the 5000-step hour left
        // out.
        HealthDataStore.Writer.saveStepHourly(address, 11, 2024, 3, 13, 9, 1200, 0.9f, 40f);
        HealthDataStore.Writer.saveStepHourly(address, 11, 2024, 3, 13, 10, 800, 0.6f, 25f);
        HealthDataStore.Writer.saveStepHourly(address, 11, 2024, 3, 12, 10, 5000, 3.5f, 150f);
        DetailsActivity details = open(DetailsActivity.class, 0);
        assertEquals("2024-03-13", text(details, R.id.tv_details_date));
        assertEquals("2000 steps", text(details, R.id.step));
        assertEquals("1.50 km, 65.0 kcal", text(details, R.id.tv_step_distance));
    }

    @Test
    public void theHeartRateDetailShowsTheDayAndItsWeek() {
        // The day view sees 70 and 90. The 58 falls on the Monday of DAY's week, so it becomes the
        // minimum only after the week tab is tapped.
        HealthDataStore.Writer.saveHeartRateHistory(70, at(13, 8, 0));
        HealthDataStore.Writer.saveHeartRateHistory(90, at(13, 12, 30));
        HealthDataStore.Writer.saveHeartRateHistory(58, at(11, 7, 0));
        DetailsActivity details = open(DetailsActivity.class, 1);
        assertEquals("90 bpm", text(details, R.id.tv_range_max));
        assertEquals("70 bpm", text(details, R.id.tv_range_min));
        tap(details, R.id.tv_week);
        assertEquals("58 bpm", text(details, R.id.tv_range_min));
        // This detail has no month view, so its month tab must be gone.
        assertEquals(View.GONE, details.findViewById(R.id.tv_month).getVisibility());
    }

    /**
     * Builds a reading in the map form saveFreshPressure takes. Year and month are fixed to match
     * DAY, and minute and second are zero, so two readings differ only by day, hour and value.
     */
    private static HashMap<String, Object> stress(int day, int hour, int value) {
        HashMap<String, Object> reading = new HashMap<>();
        reading.put("year", 2024);
        reading.put("month", 3);
        reading.put("day", day);
        reading.put("hour", hour);
        reading.put("minute", 0);
        reading.put("second", 0);
        reading.put("pressure", value);
        return reading;
    }

    @Test
    public void theStressDetailShowsTheDayWeekAndMonthOfEachReadingOnce() {
        // Each reading is saved twice. The count check below then requires the store to keep one
        // row per reading, with 8 saves leaving 4 rows.
        for (int twice = 0; twice < 2; twice++) {
            HealthDataStore.Writer.saveFreshPressure(stress(13, 9, 32));
            HealthDataStore.Writer.saveFreshPressure(stress(13, 12, 55));
            HealthDataStore.Writer.saveFreshPressure(stress(11, 18, 20));
            HealthDataStore.Writer.saveFreshPressure(stress(2, 18, 80));
        }
        assertEquals(4, RealmExtensionsKt.queryAll(new FreshPressureBean()).size());
        DetailsActivity details = open(DetailsActivity.class, 16);
        // The day view takes DAY's 32 and 55. Tapping week brings in 20 from the Monday, and
        // tapping month brings in 80 from earlier in the month; each tap moves one end of the
        // range.
        assertEquals("55", text(details, R.id.tv_range_max));
        assertEquals("32", text(details, R.id.tv_range_min));
        tap(details, R.id.tv_week);
        assertEquals("20", text(details, R.id.tv_range_min));
        tap(details, R.id.tv_month);
        assertEquals("80", text(details, R.id.tv_range_max));
    }

    @Test
    public void theBloodPressureDetailShowsTheDayAndAnEmptyDayAsEmpty() {
        String address = DeviceRepository.getInstance().getDeviceInfo().getBleAddress();
        // Both readings fall on DAY. The higher pair, 126/84, must be shown with its own time,
        // 14:40.
        HealthDataStore.Writer.saveBloodPressureHistory(address, 118, 78, at(13, 9, 15));
        HealthDataStore.Writer.saveBloodPressureHistory(address, 126, 84, at(13, 14, 40));
        BPDetailsActivity bp = open(BPDetailsActivity.class, 8);
        assertEquals("126/84", text(bp, R.id.tv_bp_highest));
        assertEquals("14:40", text(bp, R.id.tv_bp_highest_time));
        assertEquals("118/78", text(bp, R.id.tv_bp_lowest));
        // Stepping back one day reaches a day with no readings, which must show the "--/--"
        // placeholder instead of the previous values.
        tap(bp, R.id.img_date_previous);
        assertEquals("--/--", text(bp, R.id.tv_bp_highest));
    }

    @Test
    public void theTemperatureDetailShowsTheDaysRange() {
        HealthDataStore.Writer.saveTemp(36.5f, at(13, 9, 0));
        HealthDataStore.Writer.saveTemp(36.9f, at(13, 15, 30));
        TempDetailsActivity temp = open(TempDetailsActivity.class, 5);
        // The average is (36.5 + 36.9) / 2 = 36.7, and its text has two spaces before the unit,
        // unlike highest and lowest.
        assertEquals("36.9 ℃", text(temp, R.id.tv_temp_highest));
        assertEquals("15:30", text(temp, R.id.tv_temp_highest_time));
        assertEquals("36.5 ℃", text(temp, R.id.tv_temp_lowest));
        assertEquals("36.7  ℃", text(temp, R.id.tv_temp_avg));
    }

    @Test
    public void theBloodOxygenDetailShowsTheDaysHighestAndLowest() {
        // The 99 sits on the day before, so the highest shown must be 97.
        HealthDataStore.Writer.saveBloodOxygenHistory(97, at(13, 8, 10));
        HealthDataStore.Writer.saveBloodOxygenHistory(88, at(13, 22, 5));
        HealthDataStore.Writer.saveBloodOxygenHistory(99, at(12, 8, 10));
        BloodOxygenActivity bo = open(BloodOxygenActivity.class, 9);
        assertEquals("97%", text(bo, R.id.ttv_bo_max));
        assertEquals("88%", text(bo, R.id.ttv_bo_min));
    }

    @Test
    public void theHrvScreenShowsTheEcgRecordsIndicesAndItsHelp() {
        ECGBean ecg = new ECGBean();
        ecg.setDate(at(13, 7, 45));
        ecg.setHealthHrvIndex(58);
        ecg.setHealthFatigueIndex(30);
        // HrvActivity gets its record only from this sticky event, which is why it is built with
        // no intent.
        EventBus.getDefault().postSticky(new MessageEvent("ECG_DETAIL_DATA", ecg));
        HrvActivity hrv = Robolectric.buildActivity(HrvActivity.class).setup().get();
        assertEquals("58", text(hrv, R.id.tv_hrv_index));
        assertEquals("Fatigue 30", text(hrv, R.id.tv_hrv_1));
        tap(hrv, R.id.tv_hrv_text);
        // The help link must open the in-app browser on an ECG FAQ page.
        Intent help = shadowOf(hrv).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), help.getComponent().getClassName());
        assertTrue(help.getStringExtra(AppConfig.urlKey).contains("/help/faq-ecg-"));
    }

    @Test
    public void typedCalibrationNeedsBothValues() {
        CalibrationActivity calibration = Robolectric.buildActivity(CalibrationActivity.class).setup().get();
        tap(calibration, R.id.btn_custom);
        // The dialog's root view is reached through one of its fields, and all later lookups go
        // through that root.
        View dialog = ShadowDialog.getLatestDialog().findViewById(R.id.et_jiaozhundiaolog_sbp).getRootView();
        ((EditText) dialog.findViewById(R.id.et_jiaozhundiaolog_sbp)).setText("135");
        // Only the systolic value is filled in, so confirming must raise the cant_null toast and
        // store no UserInfo.
        dialog.findViewById(R.id.positive).performClick();
        assertEquals(calibration.getString(R.string.cant_null), ShadowToast.getTextOfLatestToast());
        assertEquals(null, RealmExtensionsKt.queryFirst(new UserInfo()));

        // A number too long to be a pressure gets the same toast, not a crash.
        tap(calibration, R.id.btn_custom);
        dialog = ShadowDialog.getLatestDialog().findViewById(R.id.et_jiaozhundiaolog_sbp).getRootView();
        ((EditText) dialog.findViewById(R.id.et_jiaozhundiaolog_sbp)).setText("13588888888");
        ((EditText) dialog.findViewById(R.id.et_jiaozhundiaolog_dbp)).setText("88");
        dialog.findViewById(R.id.positive).performClick();
        assertEquals(calibration.getString(R.string.cant_null), ShadowToast.getTextOfLatestToast());
        assertEquals(null, RealmExtensionsKt.queryFirst(new UserInfo()));

        tap(calibration, R.id.btn_custom);
        dialog = ShadowDialog.getLatestDialog().findViewById(R.id.et_jiaozhundiaolog_sbp).getRootView();
        ((EditText) dialog.findViewById(R.id.et_jiaozhundiaolog_sbp)).setText("135");
        ((EditText) dialog.findViewById(R.id.et_jiaozhundiaolog_dbp)).setText("88");
        // With both values valid, the pair is stored as "135/88" and also shown on the calibration
        // screen.
        dialog.findViewById(R.id.positive).performClick();
        assertEquals("135/88", RealmExtensionsKt.queryFirst(new UserInfo()).getBloodPressure());
        assertEquals("135/88", text(calibration, R.id.tv_bp_data));
    }

    @Test
    public void calibrationWaitsForAConnectedWatch() {
        // No watch is bound here, so the Health tab's calibration button must show the
        // not-connected toast and start no activity.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main, R.id.tab_health);
        main.getHealthFragment().requireView().findViewById(R.id.btn_calibration).performClick();
        assertEquals(main.getString(R.string.main_watch_not_connected), ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }
}
