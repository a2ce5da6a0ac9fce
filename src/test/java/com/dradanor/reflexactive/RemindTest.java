/*
 * Tests the Remind tab, the alarm editor and the reminder, gesture and notification screens
 * against a watch connected through the real connect screen. Before each test, the watch is
 * connected and the test waits until its reminders have been read back into Realm. The tests then
 * drive the UI and poll watch.settings, a byte array, at fixed offsets. Alarm slots are five bytes
 * each: hour, minute, repeat mask, type and on flag, with slot 0 at 0..4 and slot 1 at 5..9.
 * waitFor wraps StartApp.waitFor so that a timeout reports every command the watch received.
 */
package com.dradanor.reflexactive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradanor.orunningplus.bean.NotificationBean;
import com.dradanor.orunningplus.bean.RemindBean;
import com.dradanor.orunningplus.function.advanced.GestureActivity;
import com.dradanor.orunningplus.function.advanced.ReminderSetActivity;
import com.dradanor.orunningplus.function.connect.ConnectActivity;
import com.dradanor.orunningplus.function.main.MainActivity;
import com.dradanor.orunningplus.function.notification.NotifiManagerActivity;
import com.dradanor.orunningplus.view.WheelView.view.WheelView;
import com.vicpin.krealmextensions.RealmExtensionsKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.device.BluetoothConnectionManager;
import app.util.PrefsHelper;
import watchsim.Watch;

/** The Remind tab, the alarm editor and the watch's reminder, gesture and notification screens, against the bound stand-in watch. */
@RunWith(RobolectricTestRunner.class)
public class RemindTest {
    /**
     * Assigned in bindTheWatch. Its settings bytes, reminders and received log are what the
     * assertions read.
     */
    private Watch watch;
    /**
     * Every controller opened through open(Class, Intent) goes here, so leave() can destroy them.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    /** A watch without watch faces (so that the Main screen shows the Remind tab), bound, its settings read back. */
    @Before
    public void bindTheWatch() throws Exception {
        ConnectTest.forgetWatch();
        watch = ConnectTest.watchInRange();
        watch.dials.none = true;
        ActivityController<ConnectActivity> connect = ConnectTest.connectScreen();
        ConnectTest.pick(connect.get());
        // Waits until the app is connected and at least one RemindBean with remind false is
        // stored, which marks the watch's reminders as read back.
        StartApp.waitFor(() -> BluetoothConnectionManager.getInstance3().isConnected()
                && !RealmExtensionsKt.query(new RemindBean(), q -> { q.equalTo("remind", false); return null; }).isEmpty());
        // Only the connect screen is closed. The connection stays in the
        // BluetoothConnectionManager singleton for the test to use.
        connect.destroy();
    }

    @After
    public void leave() {
        opened.forEach(ActivityController::destroy);
        ConnectTest.forgetWatch();
    }

    @Test
    public void theRemindTabSwitchesEditsAndDeletesTheWatchAlarm() {
        MainActivity main = open(MainActivity.class, null);
        main.findViewById(R.id.tab_remind).performClick();
        // The Remind tab's fragment view holds the list and its buttons.
        View tab = main.remindFragment.requireView();
        // Row 0 is the alarm that was read from the watch.
        assertEquals("07:30", text(row(tab, 0), R.id.tv_list_reminder_time));
        // The watch's weekday alarm (repeat 0x4F: Monday bit 6, Tuesday..Friday bits 0-3).
        assertTrue(text(row(tab, 0), R.id.tv_list_reminder_repeat).endsWith(" Mon Tue Wed Thu Fri"));

        // Switching the alarm off clears byte 4, the on flag of slot 0.
        row(tab, 0).findViewById(R.id.img_item_reminder_switch).performClick();
        waitFor(() -> watch.settings[4] == 0);

        // The edit button's label changes to the save text while editing. A row tap in this mode
        // opens the editor, which open(main) picks up.
        tab.findViewById(R.id.tv_edit).performClick();
        assertEquals(main.getString(R.string.reminders_save), text(tab, R.id.tv_edit));
        row(tab, 0).performClick();
        Activity editor = open(main);
        editor.findViewById(R.id.rl_reminder_time).performClick();
        // Wheel indexes 8 and 5 give 08:05.
        pick(editor, 8, 5);
        editor.findViewById(R.id.tv_save).performClick();
        // Slot 0 after saving: 08:05, the same weekday mask, type 0 and on again. Byte 5 must stay
        // 0, so no second slot was written.
        waitFor(() -> watch.settings[0] == 8 && watch.settings[1] == 5 && watch.settings[2] == 0x4F && watch.settings[3] == 0 && watch.settings[4] == 1 && watch.settings[5] == 0);
        // Editing replaces the alarm in place rather than adding a row.
        assertEquals(1, list(tab).getAdapter().getItemCount());

        row(tab, 0).findViewById(R.id.img_list_reminder_dele).performClick();
        // Deleting clears slot 0's hour byte and empties the list.
        waitFor(() -> watch.settings[0] == 0);
        assertEquals(0, list(tab).getAdapter().getItemCount());
    }

    @Test
    public void anAddedAlarmReachesTheWatch() {
        MainActivity main = open(MainActivity.class, null);
        main.findViewById(R.id.tab_remind).performClick();
        View tab = main.remindFragment.requireView();
        tab.findViewById(R.id.ll_add_remind).performClick();
        Activity add = open(main);
        // Chooses the sport type, which the watch receives as type 3 (byte 8).
        add.findViewById(R.id.img_add_reminders_sport).performClick();
        add.findViewById(R.id.tv_reminder_add_repeat_mon).performClick();
        // Monday is bit 6 (0x40) and Wednesday is bit 1 (0x02), so the mask is 0x42.
        add.findViewById(R.id.tv_reminder_add_repeat_wed).performClick();
        add.findViewById(R.id.rl_reminder_time).performClick();
        // Wheel indexes 6 and 45 give the 06:45 shown next.
        pick(add, 6, 45);
        assertEquals("06:45", text(add, R.id.tv_reminder_add_time));
        add.findViewById(R.id.tv_save).performClick();
        // Slot 1 after the watch's own alarm: 06:45, Monday (bit 6) and Wednesday (bit 1), sport, on.
        waitFor(() -> Arrays.equals(Arrays.copyOfRange(watch.settings, 5, 10), new byte[]{6, 45, 0x42, 3, 1}));
        // The watch's own alarm plus the new one make two rows.
        assertEquals(2, list(tab).getAdapter().getItemCount());
    }

    @Test
    public void eachReminderScreenSavesItsTimesAndIntervalToTheWatch() {
        // Type 0 opens the sedentary reminder. Each type has its own bytes in settings.
        ReminderSetActivity sedentary = reminderScreen(0);
        assertEquals("09:00", text(sedentary, R.id.tv_time_start));
        sedentary.findViewById(R.id.rl_time_start).performClick();
        pick(sedentary, 10, 0);
        sedentary.findViewById(R.id.rl_interval).performClick();
        // Index 2 of the interval wheel is expected to read 90 min. -1 leaves the second wheel
        // alone.
        pick(sedentary, 2, -1);
        assertEquals("90 min", text(sedentary, R.id.tv_time_interval));
        sedentary.findViewById(R.id.tv_save).performClick();
        // Byte 26 holds the sedentary start hour and byte 30 holds the interval in minutes.
        waitFor(() -> watch.settings[26] == 10 && watch.settings[30] == 90);

        ReminderSetActivity drink = reminderScreen(2);
        // Toggles the drink reminder, type 2. Byte 57 holds its on flag.
        drink.findViewById(R.id.rl_remind_open).performClick();
        drink.findViewById(R.id.tv_save).performClick();
        waitFor(() -> watch.settings[57] == 1);

        ReminderSetActivity heartRate = reminderScreen(1);
        heartRate.findViewById(R.id.rl_time_start).performClick();
        pick(heartRate, 7, 30);
        heartRate.findViewById(R.id.tv_save).performClick();
        // Bytes 48 and 49 hold the heart-rate reminder's start hour and minute.
        waitFor(() -> watch.settings[48] == 7 && watch.settings[49] == 30);

        ReminderSetActivity temperature = reminderScreen(6);
        temperature.findViewById(R.id.rl_remind_open).performClick();
        temperature.findViewById(R.id.tv_save).performClick();
        // Type 6 is not stored in settings. It lands in the watch's separate temperature reminder
        // state.
        waitFor(() -> watch.reminders.temperature[0] == 1);
        // Saving is expected to close the screen.
        assertTrue(temperature.isFinishing());
    }

    /** The code checks no order: a window from 22:30 to 07:00 goes to the watch as it stands (overnight). */
    @Test
    public void doNotDisturbKeepsAStartAfterItsEnd() {
        ReminderSetActivity screen = reminderScreen(3);
        // The do-not-disturb type hides the interval row.
        assertEquals(View.GONE, screen.findViewById(R.id.rl_interval).getVisibility());
        screen.findViewById(R.id.rl_remind_open).performClick();
        screen.findViewById(R.id.rl_time_start).performClick();
        pick(screen, 22, 30);
        screen.findViewById(R.id.rl_time_end).performClick();
        pick(screen, 7, 0);
        screen.findViewById(R.id.tv_save).performClick();
        // Bytes 42..46 hold the on flag, the start hour and minute, and the end hour and minute.
        waitFor(() -> Arrays.equals(Arrays.copyOfRange(watch.settings, 42, 47), new byte[]{1, 22, 30, 7, 0}));
        // Exactly one stored record of type 3 keeps the start hour of 22 as entered.
        List<RemindBean> stored = RealmExtensionsKt.query(new RemindBean(), q -> { q.equalTo("type", 3); return null; });
        assertEquals(1, stored.size());
        assertEquals(Integer.valueOf(22), stored.get(0).getStartHour());
    }

    @Test
    public void theWristGestureSwitchesOnTheWatch() {
        GestureActivity screen = open(GestureActivity.class, null);
        screen.findViewById(R.id.ll_wrist).performClick();
        // Byte 73 holds the wrist gesture flag, and the app stores the same choice under IS_WRIST.
        waitFor(() -> watch.settings[73] == 1);
        assertTrue(PrefsHelper.INSTANCE.getBoolean("IS_WRIST", false));
    }

    @Test
    public void notificationChoicesAreStoredAndSentToTheWatch() throws Exception {
        NotifiManagerActivity screen = open(NotifiManagerActivity.class, null);
        assertEquals(screen.getString(R.string.notification_all_off), text(screen, R.id.ttv_selectAll));
        screen.findViewById(R.id.ttv_selectAll).performClick();
        // Waits for the screen's worker thread to finish before reading the mask and the stored
        // records.
        screen.thread.join();
        // Turning every app off leaves the mask at 0 and flips the button's label to the all-on
        // text.
        waitFor(() -> watch.reminders.notificationMask == 0);
        assertEquals(screen.getString(R.string.notification_all_on), text(screen, R.id.ttv_selectAll));
        assertTrue(RealmExtensionsKt.queryAll(new NotificationBean()).stream().noneMatch(NotificationBean::getOpen));

        RecyclerView apps = screen.findViewById(R.id.rv_notifi);
        // Measuring and laying out the RecyclerView makes it bind its rows. Without this,
        // findViewHolderForAdapterPosition would find no holder.
        apps.measure(0, 0);
        apps.layout(0, 0, 1080, 4000);
        // Turns on the app in row 4, which the query below expects to be the only stored record
        // with that package.
        apps.findViewHolderForAdapterPosition(4).itemView.performClick();
        List<NotificationBean> whatsApp = RealmExtensionsKt.query(new NotificationBean(), q -> { q.equalTo("pkg", "com.whatsapp"); return null; });
        assertEquals(1, whatsApp.size());
        assertTrue(whatsApp.get(0).getOpen());
        waitFor(() -> watch.reminders.notificationMask == 1 << 7); // WhatsApp's type on the watch
        // The app stores the same mask it sent, 1 << 7 = 128, in its preferences.
        assertEquals(1 << 7, PrefsHelper.INSTANCE.getInt("notification_switch", -1));
    }

    private ReminderSetActivity reminderScreen(int type) {
        // The RemindType extra selects which reminder the screen edits.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReminderSetActivity.class).putExtra("RemindType", type);
        return open(ReminderSetActivity.class, intent);
    }

    /** Opens the activity that [from] started, as the app's start would. */
    private Activity open(Activity from) {
        // Takes the intent from the shadow's queue of started activities, so each intent is opened
        // once.
        Intent next = shadowOf(from).getNextStartedActivity();
        try {
            // Builds the class named in the intent, so the test opens whichever editor the app
            // actually chose.
            return open(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
        } catch (ClassNotFoundException e) {
            // A missing class fails the test as an assertion rather than a checked exception.
            throw new AssertionError(e);
        }
    }

    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /** Turns the shown picker's wheels (-1 leaves one) and confirms. */
    private static void pick(Activity screen, int first, int second) {
        ((WheelView) screen.findViewById(R.id.options1)).setCurrentItem(first);
        // A negative second index leaves the second wheel as it is, for one-wheel pickers.
        if (second >= 0) ((WheelView) screen.findViewById(R.id.options2)).setCurrentItem(second);
        screen.findViewById(R.id.btnSubmit).performClick();
    }

    private static RecyclerView list(View tab) {
        // Measured and laid out on every call, so row() sees the adapter's current rows after a
        // change.
        RecyclerView rows = tab.findViewById(R.id.rv_remind);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 4000);
        return rows;
    }

    private static View row(View tab, int position) {
        // Row positions follow the adapter: 0 is the first alarm.
        return list(tab).findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private void waitFor(BooleanSupplier done) {
        try {
            StartApp.waitFor(done);
        } catch (AssertionError e) {
            // Adds the watch's received command log to the timeout message.
            throw new AssertionError("the watch got " + watch.received, e);
        }
    }
}
