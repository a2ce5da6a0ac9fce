/*
 * Each test starts from two SportBean workouts stored in Realm this month, opens a records screen
 * through the real activities, and checks the text, intents, stored data or server requests it
 * produces. openDetails chains the History tab to SportDetailsActivity and is shared by the
 * details, share and upload tests. Tests that use the network start the Server, and the push test
 * swaps RxJava's computation scheduler for a TestScheduler. clean undoes both, drops sticky
 * EventBus events, removes the preference keys involved and empties the three Realm tables, so the
 * next fixture is the only data.
 */
package com.dradanor.reflexactive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.dradanor.orunningplus.bean.BreastDetectionRecordEntity;
import com.dradanor.orunningplus.bean.IxdaVioBean;
import com.dradanor.orunningplus.bean.SportBean;
import com.dradanor.orunningplus.function.breast.BreastDetectionActivity;
import com.dradanor.orunningplus.function.breast.ReminderDaySelectActivity;
import com.dradanor.orunningplus.function.details.sportDetails.SportDetailsActivity;
import com.dradanor.orunningplus.function.ixdaVio.IxdaVioActivity;
import com.dradanor.orunningplus.function.main.MainActivity;
import com.dradanor.orunningplus.function.quavoVel.QuavoVelActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.constants.AppConfig;
import app.device.HealthDataService;
import app.util.PrefsHelper;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import io.realm.Realm;
import serversim.Server;

/** Sport records: the History tab, a record's details, share and Strava, statistics, sport push and the breast-check reminder. */
@RunWith(RobolectricTestRunner.class)
public class SportRecordsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void twoWorkoutsThisMonth() {
        // Set before any screen is built; clean removes it again.
        PrefsHelper.INSTANCE.putValue("PP_VERSION", Float.MAX_VALUE);
        // Record 1 is model 2, 5 km, 1800 s, two days back; record 2 is model 6, 12.5 km, 2700 s,
        // one day back, so record 2 is normally the newer and the one openDetails taps.
        record(1, 2, 5.0f, 1800, 2);
        record(2, 6, 12.5f, 2700, 1);
    }

    @After
    public void clean() {
        // Runs after every test, undoing the scheduler handler only the push test installs.
        RxJavaPlugins.reset();
        Server.stop();
        EventBus.getDefault().removeAllStickyEvents();
        android.content.SharedPreferences.Editor prefs = PrefsHelper.INSTANCE.getPrefs().edit();
        // The upload tokens and the other keys are removed so no test finds a token or version
        // another test stored.
        for (String key : new String[]{"PP_VERSION", "STRAVA_TOKEN", "REFRESH_TOKEN", "fit_cloud_raw_version"}) prefs.remove(key);
        prefs.commit();
        // Whole tables are deleted, which also drops what the push and reminder tests stored, not
        // only the two fixture records.
        Realm.getDefaultInstance().executeTransaction(r -> {
            r.delete(SportBean.class);
            r.delete(IxdaVioBean.class);
            r.delete(BreastDetectionRecordEntity.class);
        });
    }

    @Test
    public void theHistoryTabListsTheMonthByModeWithItsTotals() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_history).performClick();
        idle();
        RecyclerView records = main.findViewById(R.id.rv_sport);
        // Both fixture records are in the current month, so both are listed.
        assertEquals(2, records.getAdapter().getItemCount());
        assertEquals("2 workouts", text(main, R.id.tv_sport_times));
        // 1800 s + 2700 s = 4500 s, shown as 75 min.
        assertEquals("75 min", text(main, R.id.tv_sport_details_total_time));
        // The mode filter is a popup whose content view is a RecyclerView; its rows are clicked
        // without the popup being shown.
        RecyclerView modes = (RecyclerView) main.getSportFragment().modePopup.getContentView();
        row(modes, "Cycling").performClick();
        idle();
        // Cycling keeps only record 2 (model 6); the count label reads "1 workouts" with the
        // plural unchanged.
        assertEquals(1, records.getAdapter().getItemCount());
        assertEquals("1 workouts", text(main, R.id.tv_sport_times));
    }

    @Test
    public void aRecordOpensItsDetails() {
        SportDetailsActivity details = openDetails();
        assertEquals("Cycling", text(details, R.id.tv_sport_type));
        // Record 2's 12.5 km is shown with two decimals.
        assertEquals("12.50", text(details, R.id.tv_sport_details_distance));
        assertEquals(View.VISIBLE, details.findViewById(R.id.iv_imageView).getVisibility());
    }

    /** Native graphics: the screenshot is drawn and stored in the phone's pictures. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void shareHandsAScreenshotToTheChooser() {
        SportDetailsActivity details = openDetails();
        details.findViewById(R.id.iv_share).performClick();
        idle();
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual share intent in EXTRA_INTENT, and that intent must carry
        // the image as a Uri in EXTRA_STREAM.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", share.getType());
        assertTrue(share.getParcelableExtra(Intent.EXTRA_STREAM) instanceof Uri);
    }

    /** Without a token the sign-in page opens; its way back brings the token, and the workout goes up as TCX. */
    @Test
    public void stravaExportSignsInAndUploadsTheWorkout() throws Exception {
        Server.start();
        SportDetailsActivity details = openDetails();
        details.findViewById(R.id.iv_strava).performClick();
        idle();
        // The started intent's data is the sign-in URL on the local Server; with redirects turned
        // off the test reads the Location header instead of following it.
        HttpURLConnection page = (HttpURLConnection) new URL(shadowOf(app).getNextStartedActivity().getDataString()).openConnection();
        page.setInstanceFollowRedirects(false);
        Uri back = Uri.parse(page.getHeaderField("Location"));
        // Starting SportDetailsActivity with ACTION_VIEW and that URI plays the browser returning
        // to the app, after which the upload runs asynchronously.
        Robolectric.buildActivity(SportDetailsActivity.class, new Intent(Intent.ACTION_VIEW, back)).setup();
        StartApp.waitFor(() -> !Server.requests("/api/v3/uploads").isEmpty());
        Server.Request upload = Server.requests("/api/v3/uploads").get(0);
        assertEquals(201, upload.status);
        // 2700 is record 2's sport time in seconds, so the uploaded TCX is the record that
        // openDetails opened.
        assertTrue(new String(upload.body).contains("<TotalTimeSeconds>2700</TotalTimeSeconds>"));
        // The token from the way back is kept in preferences, so a later export would skip the
        // sign-in.
        assertTrue(PrefsHelper.INSTANCE.getString("STRAVA_TOKEN", "").length() > 0);
    }

    @Test
    public void theStatisticsShowTheNewestModesTotals() {
        QuavoVelActivity statistics = Robolectric.buildActivity(QuavoVelActivity.class).setup().get();
        idle();
        // Model 6 is record 2's mode, so the statistics open on the newest record's mode.
        assertEquals(6, statistics.selectedModelType);
        // The text doubles as the failure message; only record 2 is model 6, hence "1 workouts".
        assertTrue(text(statistics, R.id.tv_statis_total), text(statistics, R.id.tv_statis_total).startsWith("1 workouts"));
    }

    /** The server's packages are listed; the one picked is downloaded and handed to the watch's upgrade. */
    @Test
    public void sportPushSendsThePickedPackageToTheWatch() {
        TestScheduler clock = new TestScheduler();
        // Every computation-scheduler delay now waits on this clock, so the ten-second step below
        // passes only through advanceTimeBy.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        // Aria, the app's downloader, checks them (a user has allowed storage).
        shadowOf(app).grantPermissions("android.permission.INTERNET", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        Server.start();
        IxdaVioActivity push = Robolectric.buildActivity(IxdaVioActivity.class).setup().get();
        // The package list is fetched from Server; the wait needs the adapter to exist and to hold
        // both packages.
        StartApp.waitFor(() -> push.adapter != null && push.adapter.getItemCount() == 2);
        // A null text picks the first row, the first package; the click on tv_sport_push after it
        // starts the download.
        row(push.findViewById(R.id.rv_sport_push), null).performClick();
        push.findViewById(R.id.tv_sport_push).performClick();
        // The download has made its file; ten seconds on, the file goes to the watch.
        StartApp.waitFor(() -> {
            java.io.File[] files = AppConfig.Companion.getDownloadDir().listFiles();
            return files != null && files.length > 0;
        });
        clock.advanceTimeBy(10, TimeUnit.SECONDS);
        idle();
        List<com.garmetor.wristband2.dfu.DfuManager.Request> sent = HealthDataService.wristbandServiceLazy.getValue().dfuManager.requests;
        // dfuManager records each request it is handed; the last one must be of kind ixdaVio.
        assertEquals("ixdaVio", sent.get(sent.size() - 1).kind);
    }

    /** Saved on: stored, scheduled under its tag; a date already past runs the work a second later, which notifies. */
    @Test
    public void theBreastCheckReminderIsSavedScheduledAndNotifies() throws Exception {
        BreastDetectionActivity breast = Robolectric.buildActivity(BreastDetectionActivity.class).setup().get();
        // tap sends a down/up touch pair instead of performClick; the settings block must become
        // visible afterwards.
        tap(breast.findViewById(R.id.tb_breast_detection));
        assertEquals(View.VISIBLE, breast.findViewById(R.id.ll_breast_detection_setting_layout).getVisibility());
        breast.findViewById(R.id.breast_detection_remainder).performClick();
        // The reminder row starts ReminderDaySelectActivity for a result; the recorded intent is
        // used both to build that screen and to route its result back.
        Intent asked = shadowOf(breast).getNextStartedActivityForResult().intent;
        ReminderDaySelectActivity days = Robolectric.buildActivity(ReminderDaySelectActivity.class, asked).setup().get();
        days.findViewById(R.id.tv_time_seven_day).performClick();
        // receiveResult hands the day screen's result code and intent to the breast screen,
        // matched by the original intent.
        shadowOf(breast).receiveResult(asked, shadowOf(days).getResultCode(), shadowOf(days).getResultIntent());
        assertEquals("7 days before", text(breast, R.id.tv_pre_month_value_breast_detection));
        breast.findViewById(R.id.tv_save).performClick();
        // Realm was emptied after the previous test, so findFirst returns the entity this save
        // wrote.
        BreastDetectionRecordEntity saved = Realm.getDefaultInstance().where(BreastDetectionRecordEntity.class).findFirst();
        assertTrue(saved.isOpen());
        assertEquals(7, saved.getMonthlyReminder());
        // getWorkInfosByTag returns a future; get blocks until the list is ready, and the
        // reminder's work must be queued.
        List<WorkInfo> work = WorkManager.getInstance(app).getWorkInfosByTag(breast.workTag).get();
        assertEquals(WorkInfo.State.ENQUEUED, work.get(0).getState());
        NotificationManager notifications = (NotificationManager) app.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        // Exactly one notification is expected once the work has run.
        StartApp.waitFor(() -> shadowOf(notifications).size() == 1);
    }

    /**
     * Stores a workout dated daysAgo days before today, unless that would leave the current month;
     * then it is dated today. On the 10th with daysAgo 2 the date is the 8th; on the 1st, 1 is not
     * greater than 2, so the date stays the 1st. Month is stored 1-based because Calendar.MONTH
     * starts at 0, and copyToRealmOrUpdate replaces a stored bean with the same id.
     */
    private void record(int id, int model, float km, long seconds, int daysAgo) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, day.get(Calendar.DAY_OF_MONTH) > daysAgo ? -daysAgo : 0);
        SportBean bean = new SportBean();
        bean.setId(id);
        bean.setModel(model);
        bean.setDistance(km);
        bean.setSportTime(seconds);
        bean.setCalories(100);
        bean.setMacAddress("");
        bean.setDate(day.getTime());
        bean.setYear(day.get(Calendar.YEAR));
        bean.setMonth(day.get(Calendar.MONTH) + 1);
        bean.setDay(day.get(Calendar.DAY_OF_MONTH));
        Realm.getDefaultInstance().executeTransaction(r -> r.copyToRealmOrUpdate(bean));
    }

    /** The History tab's newest record, tapped. */
    private SportDetailsActivity openDetails() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_history).performClick();
        idle();
        // A null text takes the first child of the list, the row openDetails treats as the newest.
        row(main.findViewById(R.id.rv_sport), null).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(SportDetailsActivity.class.getName(), next.getComponent().getClassName());
        SportDetailsActivity details = Robolectric.buildActivity(SportDetailsActivity.class, next).setup().get();
        // Lets the details screen finish the work it posted while starting.
        idle();
        return details;
    }

    /** The row of a list holding this text (null: the first row). */
    private static View row(RecyclerView rows, String shown) {
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 2000);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (shown == null || holds(row, shown)) return row;
        }
        // Fails the calling test when no laid-out row matches.
        throw new AssertionError("no row " + shown);
    }

    /**
     * Depth-first search for a TextView whose text equals shown; a view that is neither TextView
     * nor ViewGroup never matches.
     */
    private static boolean holds(View view, String shown) {
        if (view instanceof TextView) return shown.equals(((TextView) view).getText().toString());
        if (!(view instanceof android.view.ViewGroup)) return false;
        android.view.ViewGroup group = (android.view.ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) if (holds(group.getChildAt(i), shown)) return true;
        return false;
    }

    /**
     * Down and up 50 ms apart at (10, 10) inside the view, then idle so work posted by the touch
     * runs.
     */
    private static void tap(View v) {
        long down = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 10, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        idle();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Runs main-looper tasks due within the next 10 ms of simulated time, including delayed ones
     * that fall inside it.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
    }
}
