/*
 * Runs the goal, profile and hand-calibration screens under Robolectric against a watch bound
 * through ConnectTest, then checks what that Watch object recorded. Each test starts from a
 * freshly bound watch whose received log is empty. Screens are opened through open(), which keeps
 * every controller so that leave() can destroy them. pick() chooses a picker entry, and waitFor()
 * idles until the watch's state shows the command arrived. The app sends off the main thread, so a
 * check made right after a click would run too early.
 */
package com.dradanor.reflexactive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.dradanor.orunningplus.function.goal.GoalActivity;
import com.dradanor.orunningplus.function.main.MainActivity;
import com.dradanor.orunningplus.function.main.profile.activity.UserInfoActivity;
import com.dradanor.orunningplus.function.pointer.PointerActivity;
import com.dradanor.orunningplus.function.pointer.PointerFirstActivity;
import com.dradanor.orunningplus.view.WheelView.view.WheelView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.device.BluetoothConnectionManager;
import app.util.PrefsHelper;
import watchsim.Watch;

/** The goals and the profile sent to the bound stand-in watch, and its hands calibrated. */
@RunWith(RobolectricTestRunner.class)
public class ProfileWatchTest {
    /**
     * Set anew in bindTheWatch for each test. Assertions read its received command log and its
     * hands state.
     */
    private Watch watch;
    /**
     * Holds every controller built by open(), so leave() can destroy all of this test's activities
     * before the next test runs.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void bindTheWatch() throws Exception {
        // Drops any binding left by an earlier test, including one that failed, so every test
        // binds from the same starting point.
        ConnectTest.forgetWatch();
        watch = ConnectTest.bindWatch();
        // Clearing removes the commands sent during binding, so the anyMatch checks below only see
        // commands this test's clicks sent.
        watch.received.clear();
    }

    @After
    public void leave() {
        // Destroys the activities in the order they were opened, then unbinds the watch.
        opened.forEach(ActivityController::destroy);
        ConnectTest.forgetWatch();
    }

    @Test
    public void aStepGoalAndTheGenderReachTheWatch() {
        GoalActivity goals = open(GoalActivity.class, null);
        // This click shows the picker dialog that pick() then reads from the same activity.
        goals.findViewById(R.id.ll_goal_set_steps).performClick();
        pick(goals, "12000");
        // 02/22: the step goal (12000 = 0x2EE0) low byte first, then calories and distance.
        waitFor(() -> watch.received.stream().anyMatch(c -> c.startsWith("02/22 E02E00")));
        UserInfoActivity profile = open(UserInfoActivity.class, null);
        profile.findViewById(R.id.rl_gender).performClick();
        // The entry is looked up by the app's own string resource, so the match follows whatever
        // locale the picker shows.
        pick(profile, profile.getString(R.string.welcome_male));
        // 02/23: gender 1 (male) first.
        waitFor(() -> watch.received.stream().anyMatch(c -> c.startsWith("02/23 01")));
    }

    @Test
    public void theHandsAreSteppedToTwelveAndTheTimeSynced() {
        PointerFirstActivity first = open(PointerFirstActivity.class, null);
        // This tap is expected to store a start date and launch the next screen with pointer_type
        // 1. The getIntExtra default of 0 makes a missing extra fail the check.
        first.findViewById(R.id.tv_pointer_start).performClick();
        assertNotNull(BluetoothConnectionManager.getInstance3().getPointerStartDate());
        Intent next = shadowOf(first).getNextStartedActivity();
        assertEquals(1, next.getIntExtra("pointer_type", 0));
        PointerActivity hands = open(PointerActivity.class, next);
        // The clicks below only mean anything once the watch reports homing mode, so the test
        // waits for it first.
        waitFor(() -> watch.hands.homing);
        // The watch's hour hand stands 2 steps past 12, its minute hand 3 steps short.
        hands.findViewById(R.id.counterclockwise).performClick();
        hands.findViewById(R.id.counterclockwise).performClick();
        // After this tap, which moves on to the minute hand, the stored flag is expected to be
        // false. The default of true makes a missing key fail the check.
        hands.findViewById(R.id.tv_minute_describe).performClick();
        assertFalse(PrefsHelper.INSTANCE.getBoolean("whether_is_clockwise_not", true));
        // Three clockwise steps take the minute hand from 3 short of 12 to an offset of 0.
        for (int i = 0; i < 3; i++) hands.findViewById(R.id.clockwise).performClick();
        waitFor(() -> watch.hands.hourOffset == 0 && watch.hands.minuteOffset == 0);
        // Sync is tapped only after both offsets reach 0, and should end homing and mark the hands
        // calibrated.
        hands.findViewById(R.id.tv_pointer_sync).performClick();
        waitFor(() -> watch.hands.calibrated);
        // The first element of the time the watch received must be the phone's current year.
        assertEquals(Calendar.getInstance().get(Calendar.YEAR), watch.hands.time[0]);
        assertFalse(watch.hands.homing);
        assertTrue(hands.isFinishing());
        assertEquals("after the first connect the main screen follows", MainActivity.class.getName(),
                shadowOf(hands).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * setup() runs the activity through create, start and resume, so its views exist as soon as
     * this returns.
     */
    private <T extends Activity> T open(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /** Turns the shown picker's first wheel to [entry] and submits. */
    private static void pick(Activity activity, String entry) {
        // Lets the picker dialog appear before its wheel is looked up.
        StartApp.idle(100);
        WheelView wheel = activity.findViewById(R.id.options1);
        // The index is taken from the wheel's displayed values, so the test does not depend on
        // where the entry sits in the list.
        wheel.setCurrentItem(Arrays.asList(wheel.getDisplayedValues()).indexOf(entry));
        // Lets the new selection settle before the submit button reads it.
        StartApp.idle(100);
        activity.findViewById(R.id.btnSubmit).performClick();
    }

    /** Lets the main looper and the app's worker threads run until [done] holds (at most 10 s). */
    private static void waitFor(BooleanSupplier done) {
        // At most 50 rounds of 200 ms, which is the 10 s cap. The loop stops early as soon as the
        // condition holds.
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) StartApp.idle(200);
        // Checks the condition once more, so the test fails if the cap was reached without it
        // holding.
        assertTrue(done.getAsBoolean());
    }
}
