/*
 * Runs the Health tab against a bound watch object whose received list records each command the
 * app sends it. The Before method clears any earlier binding, binds a new watch, opens
 * MainActivity on the Health tab and waits for its view. After destroys the activity, unbinds and
 * clears sticky events, so the next test starts unbound. Tests wait both on the app's side,
 * through list size and stored values, and on the watch's side, through new entries in received.
 */
package com.dradanor.reflexactive;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradanor.orunningplus.bean.UserInfo;
import com.dradanor.orunningplus.function.ecg.CalibrationActivity;
import com.dradanor.orunningplus.function.ecg.EcgDetailsActivity;
import com.dradanor.orunningplus.function.main.MainActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.vicpin.krealmextensions.RealmExtensionsKt;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import watchsim.Watch;

/** The Health tab with the stand-in watch bound and synced: its ECG records, and calibration reaching the watch. */
@RunWith(RobolectricTestRunner.class)
public class HealthWatchTest {
    /**
     * Each test gets a fresh one from bindWatch.
     */
    private Watch watch;
    private ActivityController<MainActivity> main;
    private View tab;

    @Before
    public void bindTheWatchAndOpenTheHealthTab() throws Exception {
        ConnectTest.forgetWatch();
        watch = ConnectTest.bindWatch();
        main = Robolectric.buildActivity(MainActivity.class).setup();
        StartApp.onTop(main.get());
        main.get().findViewById(R.id.tab_health).performClick();
        // The fragment's view can appear later than the tab tap, and requireView() below would
        // throw if called before it exists.
        StartApp.waitFor(() -> main.get().getHealthFragment().getView() != null);
        tab = main.get().getHealthFragment().requireView();
    }

    @After
    public void leave() {
        main.destroy();
        ConnectTest.forgetWatch();
        EventBus.getDefault().removeAllStickyEvents();
    }

    @Test
    public void theHealthTabListsTheWatchsEcgRecordsAndOpensOne() {
        RecyclerView list = tab.findViewById(R.id.rv_ecg);
        StartApp.waitFor(() -> list.getAdapter().getItemCount() == 2);
        // Counts how often that command has been seen so far, so the wait after the refresh passes
        // only when the refresh sends it again.
        long asked = watch.received.stream().filter("0A/A6 03"::equals).count();
        ((SmartRefreshLayout) tab.findViewById(R.id.srl_ecg)).autoRefresh();
        StartApp.waitFor(() -> watch.received.stream().filter("0A/A6 03"::equals).count() > asked);

        // RecyclerView creates view holders only in a layout pass, so without measure and layout
        // the first holder would be null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 2000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(EcgDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The detail screen is built from the intent the list item started, and must show the
        // first record's heart rate and blood pressure.
        EcgDetailsActivity details = Robolectric.buildActivity(EcgDetailsActivity.class, next).setup().get();
        assertEquals("80 bpm", ((TextView) details.findViewById(R.id.tv_ecg_details_manage_hr)).getText().toString());
        assertEquals("125/82 mmHg", ((TextView) details.findViewById(R.id.tv_ecg_details_str_main_bp)).getText().toString());
    }

    @Test
    public void aGradeCalibrationReachesTheWatchAndIsStored() {
        tab.findViewById(R.id.btn_calibration).performClick();
        Intent next = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(CalibrationActivity.class.getName(), next.getComponent().getClassName());
        CalibrationActivity calibration = Robolectric.buildActivity(CalibrationActivity.class, next).setup().get();
        calibration.findViewById(R.id.btn_grade).performClick();
        View dialog = ShadowDialog.getLatestDialog().findViewById(R.id.rg_grade).getRootView();
        dialog.findViewById(R.id.rbtn_grade3).performClick();
        // Commands received before confirming are skipped, so only a command sent by the confirm
        // can satisfy the wait.
        int before = watch.received.size();
        dialog.findViewById(R.id.positive).performClick();
        // Grade 3 stores "120/80" as the user's blood pressure.
        assertEquals("120/80", RealmExtensionsKt.queryFirst(new UserInfo()).getBloodPressure());
        StartApp.waitFor(() -> watch.received.subList(before, watch.received.size()).stream().anyMatch(c -> c.startsWith("02/23")));
    }
}
