/*
 * Robolectric tests that drive the Google Fit and Google Drive screens through authorize, revoke,
 * backup settings, backup, restore, delete and sign-out. They check preferences, Realm records,
 * views, toasts, the fitness history and the requests a local server received. signIn completes a
 * sign-in inside the test by running the SignInHubActivity the screen asked for and passing its
 * result back; signedInDrive adds the Drive screen's login button and confirmation dialog on top.
 * Before and after each test the Drive client is cleared, and signOut also signs out of Google and
 * turns Fit sync off, so neither carries into the next test. Tests that use the network start
 * Server and stop it in finally, even when a wait fails.
 */
package com.dradanor.reflexactive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dradanor.orunningplus.bean.GoogleDirveSynBean;
import com.dradanor.orunningplus.bean.HeartRateBean;
import com.dradanor.orunningplus.bean.SleepBean;
import com.dradanor.orunningplus.function.googleDrive.GoogleDirveActivity;
import com.dradanor.orunningplus.function.googleFit.GoogleFitActivity;
import com.dradanor.orunningplus.service.BleService;
import com.dradanor.orunningplus.view.WheelView.view.WheelView;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.SignInHubActivity;
import com.google.android.gms.fitness.HistoryClient;
import com.google.android.gms.fitness.data.DataPoint;
import com.suke.widget.SwitchButton;
import com.vicpin.krealmextensions.RealmExtensionsKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Date;
import java.util.List;

import app.drive.sync.DriveBackup;
import app.service.listeners.GoogleDriveSyncTask;
import app.util.PrefsHelper;
import serversim.Server;

/** Google Fit (authorize, revoke, the copy of a watch sync) and the Google Drive backup, from their screens. */
@RunWith(RobolectricTestRunner.class)
public class GoogleTest {
    /**
     * The application, taken once per test instance, for the sign-in client used in signOut.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void nobodySignedIn() {
        // The Drive client is a singleton, so a client from an earlier test is cleared before the
        // screen starts.
        DriveBackup.getInstance().setDriveClient(null);
    }

    @After
    public void signOut() {
        // Signing out here means a later test's GoogleFitActivity or Drive screen starts with no
        // account.
        GoogleSignIn.getClient(app, GoogleSignInOptions.DEFAULT_SIGN_IN).signOut();
        PrefsHelper.INSTANCE.putValue("GOOGLE_FIT_IS_OPEN", false);
        DriveBackup.getInstance().setDriveClient(null);
    }

    private static void idle() {
        // Runs the work that results and clicks posted to the paused main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The local sign-in screen that the activity started signs in, and its result goes back. */
    private static void signIn(Activity activity) {
        // The sign-in intent the screen started for a result; the hub activity is created with
        // that same intent.
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        Activity hub = Robolectric.buildActivity(SignInHubActivity.class, asked.intent).create().get();
        // The hub may start activities of its own; clearing the queue keeps them from reaching a
        // later check of started intents.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // The hub's result code and intent are delivered as the result for the original request,
        // and idle then runs what the screen's result handler posts.
        shadowOf(activity).receiveResult(asked.intent, shadowOf(hub).getResultCode(), shadowOf(hub).getResultIntent());
        idle();
    }

    /** Taps the view, then OK on the dialog it shows. */
    private static void confirm(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
        // The positive button is looked up in the latest dialog, so it must be the one this click
        // showed.
        ShadowDialog.getLatestDialog().findViewById(R.id.positive).performClick();
        idle();
    }

    private static GoogleFitActivity authorizedFit() {
        // Fully set up, then authorize starts sign-in, which signIn completes.
        GoogleFitActivity fit = Robolectric.buildActivity(GoogleFitActivity.class).setup().get();
        fit.findViewById(R.id.bt_google_fit_authorize).performClick();
        signIn(fit);
        return fit;
    }

    private static int points(String type) {
        // History is kept per account name; no entry counts as zero points, otherwise only points
        // whose data type name matches are counted.
        List<DataPoint> points = HistoryClient.history().get("user@localhost");
        return points == null ? 0 : (int) points.stream().filter(p -> p.getDataType().getName().equals(type)).count();
    }

    @Test
    public void authorizeSignsInForFitAndTurnsFitSyncOn() {
        GoogleFitActivity fit = Robolectric.buildActivity(GoogleFitActivity.class).setup().get();
        // Connect before any authorization only asks for it.
        fit.findViewById(R.id.bt_google_fit_connect).performClick();
        idle();
        // Before any authorization, connect only shows the not-authorized toast and leaves Fit
        // sync off.
        assertEquals(fit.getString(R.string.google_fit_not_authorized), ShadowToast.getTextOfLatestToast());
        assertFalse(PrefsHelper.INSTANCE.getBoolean("GOOGLE_FIT_IS_OPEN", false));

        fit.findViewById(R.id.bt_google_fit_authorize).performClick();
        signIn(fit);
        assertTrue(PrefsHelper.INSTANCE.getBoolean("GOOGLE_FIT_IS_OPEN", false));
        assertEquals(fit.getString(R.string.google_fit_on), text(fit, R.id.tv_google_fit_state));
    }

    @Test
    public void revokeTakesFitAccessBackAndTurnsFitSyncOff() {
        GoogleFitActivity fit = authorizedFit();
        // Revoke clears the signed-in account, turns the sync flag off, shows the off state and
        // brings back the authorize button.
        fit.findViewById(R.id.bt_google_fit_revoke).performClick();
        idle();
        assertFalse(PrefsHelper.INSTANCE.getBoolean("GOOGLE_FIT_IS_OPEN", false));
        assertNull(GoogleSignIn.getLastSignedInAccount(fit));
        assertEquals(fit.getString(R.string.google_fit_off), text(fit, R.id.tv_google_fit_state));
        assertEquals(View.VISIBLE, fit.findViewById(R.id.bt_google_fit_authorize).getVisibility());
    }

    @Test
    public void aWatchSyncsStepsCaloriesAndDistanceReachFit() throws Exception {
        authorizedFit();
        ConnectTest.bindWatch();
        try {
            // All three data types must reach the history; the watch is unbound in finally so a
            // timeout does not leave it bound for later tests.
            StartApp.waitFor(() -> points("step_count.delta") > 0 && points("calories.expended") > 0 && points("distance.delta") > 0);
        } finally {
            ConnectTest.forgetWatch();
        }
    }

    /** The Drive screen, signed in through its login button and the reminder's OK. */
    private static ActivityController<GoogleDirveActivity> signedInDrive() {
        ActivityController<GoogleDirveActivity> screen = Robolectric.buildActivity(GoogleDirveActivity.class).setup();
        confirm(screen.get(), R.id.bt_google_dirve_authorize);
        signIn(screen.get());
        // Pausing and resuming runs the screen's resume code again after the sign-in result has
        // arrived.
        screen.pause().resume();
        idle();
        return screen;
    }

    @Test
    public void driveSignInShowsTheAccount() {
        GoogleDirveActivity drive = Robolectric.buildActivity(GoogleDirveActivity.class).setup().get();
        // With no account the screen asks to sign in.
        assertEquals(View.VISIBLE, drive.findViewById(R.id.tv_google_drive_tip).getVisibility());
        assertEquals(View.GONE, drive.findViewById(R.id.ll_google_dirve_logged).getVisibility());

        drive = signedInDrive().get();
        assertEquals("user@localhost", text(drive, R.id.tv_google_dirve_gmail));
        assertEquals(View.VISIBLE, drive.findViewById(R.id.ll_google_dirve_logged).getVisibility());
        // The backup file name embeds the signed-in account's address.
        assertEquals("ReflexActive_user@localhost_backup.json", DriveBackup.getInstance().getBackupFileName());
    }

    @Test
    public void theAutoBackupSwitchAndItsPeriodAreStored() {
        GoogleDirveActivity drive = signedInDrive().get();
        ((SwitchButton) drive.findViewById(R.id.sb_google_dirve_every_syn)).toggle(false);
        drive.findViewById(R.id.ll_google_dirve_every_day).performClick();
        idle();
        ((WheelView) drive.findViewById(R.id.options1)).setCurrentItem(1);
        drive.findViewById(R.id.btnSubmit).performClick();
        idle();
        GoogleDirveSynBean bean = RealmExtensionsKt.queryFirst(new GoogleDirveSynBean());
        assertTrue(bean.getSync_enable());
        assertEquals(1, bean.getSync_day_type());
        assertEquals("Every 7 days", text(drive, R.id.tv_google_dirve_every_day));
    }

    private static Date lastBackup() {
        GoogleDirveSynBean bean = RealmExtensionsKt.queryFirst(new GoogleDirveSynBean());
        // The date stored with the first backup settings record, or null when none exists, which
        // is how the tests tell that a backup finished.
        return bean == null ? null : bean.getDate();
    }

    @Test
    public void theTimerBacksUpAndTheBackupRestoresAWipedStore() {
        Server.start();
        // Kept null until the service is built, so finally destroys it only when it exists.
        ServiceController<BleService> service = null;
        try {
            ActivityController<GoogleDirveActivity> drive = signedInDrive();
            ((SwitchButton) drive.get().findViewById(R.id.sb_google_dirve_every_syn)).toggle(false);
            // A fixed instant, so the restored date can be compared exactly.
            Date at = new Date(1_700_000_000_000L);
            RealmExtensionsKt.save(new HeartRateBean("AA:BB", 72, false, at, 2023, 11, 46, 14, 22, 13, 20));
            // Sleep on two days: every record comes back, also the second day's.
            RealmExtensionsKt.save(new SleepBean("AA:BB", at, true, 2023, 11, 46, 14, 22, 13, 1, 0, 0, 0, 30));
            // A second record 1,800,000 ms (30 minutes) after the first, on the same day.
            RealmExtensionsKt.save(new SleepBean("AA:BB", new Date(at.getTime() + 1_800_000L), true, 2023, 11, 46, 14, 22, 43, 2, 0, 0, 0, 30));
            // A record 86,400,000 ms (24 hours) later, on the next day.
            RealmExtensionsKt.save(new SleepBean("AA:BB", new Date(at.getTime() + 86_400_000L), true, 2023, 11, 46, 15, 22, 13, 1, 0, 0, 0, 30));
            // Never backed up: the service's timer backs up at once, then every 3 days.
            service = Robolectric.buildService(BleService.class).create();
            StartApp.waitFor(() -> lastBackup() != null);
            // The backup went through the local server's upload path.
            assertFalse(Server.requests("/upload/drive/v3/files/").isEmpty());

            RealmExtensionsKt.deleteAll(new HeartRateBean());
            RealmExtensionsKt.deleteAll(new SleepBean());
            // With the store wiped, the sync task runs directly, and the wait ends once the heart
            // rate record is back.
            GoogleDriveSyncTask.INSTANCE.run();
            StartApp.waitFor(() -> RealmExtensionsKt.queryAll(new HeartRateBean()).size() == 1);
            HeartRateBean back = RealmExtensionsKt.queryAll(new HeartRateBean()).get(0);
            assertEquals(72, back.getHeartrate());
            // The restored record keeps its value of 72 and its exact date, and all three sleep
            // records come back.
            assertEquals(at, back.getDate());
            assertEquals(3, RealmExtensionsKt.queryAll(new SleepBean()).size());
        } finally {
            // Destroying the service stops its timer before the server stops.
            if (service != null) service.destroy();
            Server.stop();
        }
    }

    @Test
    public void deleteRemovesTheBackupFile() {
        Server.start();
        try {
            GoogleDirveActivity drive = signedInDrive().get();
            // A manual backup is started, and its date is awaited before delete so a backup file
            // exists.
            confirm(drive, R.id.bt_google_dirve_start_syn);
            StartApp.waitFor(() -> lastBackup() != null);
            confirm(drive, R.id.bt_google_dirve_delete);
            StartApp.waitFor(() -> drive.getString(R.string.drive_delete_success).equals(ShadowToast.getTextOfLatestToast()));
            // The delete sends exactly one DELETE to the files path.
            assertEquals(1, Server.requests("/drive/v3/files/").stream().filter(r -> r.method.equals("DELETE")).count());
        } finally {
            Server.stop();
        }
    }

    @Test
    public void logoutSignsOutAndForgetsTheBackupSettings() {
        GoogleDirveActivity drive = signedInDrive().get();
        ((SwitchButton) drive.findViewById(R.id.sb_google_dirve_every_syn)).toggle(false);
        // Sign-out clears the account and deletes the backup settings record, shows the authorize
        // button again and empties the address label.
        confirm(drive, R.id.bt_google_dirve_sign_out);
        assertNull(GoogleSignIn.getLastSignedInAccount(drive));
        assertNull(RealmExtensionsKt.queryFirst(new GoogleDirveSynBean()));
        assertEquals(View.VISIBLE, drive.findViewById(R.id.bt_google_dirve_authorize).getVisibility());
        assertEquals("", text(drive, R.id.tv_google_dirve_gmail));
    }
}
