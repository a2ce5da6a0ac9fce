/*
 * Robolectric tests of goals, the profile and weight entries in kg, pounds and stones, with no
 * watch connected. Every test starts from cleared preferences, no Bluetooth manager, no WeightBean
 * rows and a blank UserInfo. Screens opened through open() are recorded and destroyed afterwards.
 * Pickers are WheelView columns options1 and options2, confirmed with btnSubmit; pick and turn
 * choose entries by their displayed text. CURR_UNIT_WEIGHT selects the unit: 1 gives pounds, 2
 * gives stones, and an unset value shows kg.
 */
package com.dradanor.reflexactive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.dradanor.orunningplus.bean.UserInfo;
import com.dradanor.orunningplus.bean.WeightBean;
import com.dradanor.orunningplus.function.details.DetailsActivity;
import com.dradanor.orunningplus.function.details.weightDetails.day.WeightDetailDayFragment;
import com.dradanor.orunningplus.function.goal.GoalActivity;
import com.dradanor.orunningplus.function.main.profile.activity.UserInfoActivity;
import com.dradanor.orunningplus.function.weight.WeightAddActivity;
import com.dradanor.orunningplus.function.weight.WeightShowAllActivity;
import com.dradanor.orunningplus.function.weight.WeightUnit;
import com.dradanor.orunningplus.view.WheelView.view.WheelView;
import com.vicpin.krealmextensions.RealmExtensionsKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.device.BluetoothConnectionManager;
import app.device.DeviceRepository;
import app.util.PrefsHelper;

/** Goals, profile and the weights (unit, entries, the list) without a watch. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /**
     * Every controller built by open(), so closeScreens can destroy each one.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void noProfileStored() {
        // commit rather than apply, so the cleared preferences are in place before the screen
        // reads them.
        PrefsHelper.INSTANCE.getPrefs().edit().clear().commit();
        BluetoothConnectionManager.getInstance3().currentManager = null; // no watch left from another test
        RealmExtensionsKt.deleteAll(new WeightBean());
        // Stores a blank UserInfo without notifying, so no profile is carried over from another
        // test.
        DeviceRepository.getInstance().saveUserInfoAndNotify(new UserInfo(), false);
    }

    @After
    public void closeScreens() {
        // Screens are destroyed before the stored data is cleared.
        opened.forEach(ActivityController::destroy);
        PrefsHelper.INSTANCE.getPrefs().edit().clear().commit();
        RealmExtensionsKt.deleteAll(new WeightBean());
    }

    @Test
    public void goalsPickedAreStoredAndShownAgain() {
        GoalActivity goals = open(GoalActivity.class, null);
        goals.findViewById(R.id.ll_goal_set_steps).performClick();
        // The step wheel must list "12000" exactly, or turn fails the test.
        pick(goals, "12000", null);
        goals.findViewById(R.id.ll_goal_set_sleep).performClick();
        pick(goals, "8", null);
        UserInfo stored = RealmExtensionsKt.queryFirst(new UserInfo());
        assertEquals(12000, stored.getStepGoal());
        assertEquals("hours are stored in minutes", 480, stored.getSleepGoal());
        GoalActivity again = open(GoalActivity.class, null);
        assertEquals("12000 steps", text(again, R.id.tv_goal_set_steps_value));
        assertEquals("8 h", text(again, R.id.tv_goal_set_sleep_value));
    }

    @Test
    public void aProfileWeightInPoundsIsStoredInKgWithAHistoryRow() {
        PrefsHelper.INSTANCE.putValue("CURR_UNIT_WEIGHT", 1);
        UserInfoActivity profile = open(UserInfoActivity.class, null);
        profile.findViewById(R.id.rl_weight).performClick();
        // 154 lb plus .5 is 154.5 lb, stored as 154.5 / 2.2045856 ≈ 70.08 kg in both the profile
        // and the single history row.
        pick(profile, "154", ".5");
        assertEquals(154.5f / 2.2045856f, DeviceRepository.getInstance().getUserInfo().getWeight(), 0.01f);
        List<WeightBean> rows = RealmExtensionsKt.queryAll(new WeightBean());
        assertEquals(1, rows.size());
        assertEquals(154.5f / 2.2045856f, rows.get(0).getWeightValue(), 0.01f);
        assertEquals("154.5 lb", text(profile, R.id.tv_weight));
    }

    @Test
    public void aNameOfMoreThanTwentyCharactersIsRefused() {
        UserInfoActivity profile = open(UserInfoActivity.class, null);
        profile.findViewById(R.id.ll_username).performClick();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.et_text)).setText("Alexandra Maximiliana");
        // "Alexandra Maximiliana" is 21 characters, so it is refused with a toast and the dialog
        // stays open; the 9-character "Alexandra" below is accepted.
        dialog.findViewById(R.id.positive).performClick();
        assertEquals(profile.getString(R.string.user_info_chage_message), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        ((TextView) dialog.findViewById(R.id.et_text)).setText("Alexandra");
        dialog.findViewById(R.id.positive).performClick();
        assertEquals("Alexandra", RealmExtensionsKt.queryFirst(new UserInfo()).getName());
        assertEquals("Alexandra", text(profile, R.id.tv_user_name));
        // Accepting a name also sets the name_stored flag.
        assertTrue(PrefsHelper.INSTANCE.getBoolean("name_stored", false));
    }

    @Test
    public void stoneIsStoredAsTheWeightUnitAndImperialAsTheGeneralOne() {
        WeightUnit unit = open(WeightUnit.class, null);
        unit.findViewById(R.id.rl_unit_stone).performClick();
        unit.findViewById(R.id.tv_weight_unit_save).performClick();
        // Stone is stored as 2, while the general unit becomes imperial, 1.
        assertEquals(2, PrefsHelper.INSTANCE.getInt("CURR_UNIT_WEIGHT", 0));
        assertEquals(1, PrefsHelper.INSTANCE.getInt("CURR_UNIT", 0));
        assertTrue(unit.isFinishing());
    }

    @Test
    public void aWeightAddedIsListedAndDeletedInEditMode() {
        WeightAddActivity add = open(WeightAddActivity.class, null);
        add.findViewById(R.id.rl_weight_value).performClick();
        pick(add, "80", ".5");
        add.findViewById(R.id.tv_weight_save).performClick();
        assertTrue(add.isFinishing());
        assertEquals(80.5f, RealmExtensionsKt.queryFirst(new WeightBean()).getWeightValue(), 0.001f);

        WeightShowAllActivity all = open(WeightShowAllActivity.class, null);
        androidx.recyclerview.widget.RecyclerView list = all.findViewById(R.id.rv_weight_all);
        // The list needs a layout before its rows can be read; it is laid out again after edit
        // mode to show the delete buttons.
        layOut(list);
        assertEquals("80.5 kg", ((TextView) list.getChildAt(0).findViewById(R.id.tv_weight_all_value)).getText().toString());
        all.findViewById(R.id.tv_edit).performClick();
        layOut(list);
        list.getChildAt(0).findViewById(R.id.tv_weight_all_delete).performClick();
        assertTrue(RealmExtensionsKt.queryAll(new WeightBean()).isEmpty());
        // The row is gone from both the database and the adapter.
        assertEquals(0, all.getWeightAdapter().getItemCount());
    }

    /** 70.5 kg is 155.4 lb, which the pound wheel (whole kg converted) lacks: it opens at 154, the entry below. */
    @Test
    public void theWeightPickerInPoundsOpensAtTheStoredWeight() {
        PrefsHelper.INSTANCE.putValue("CURR_UNIT_WEIGHT", 1);
        UserInfo user = new UserInfo();
        user.setWeight(70.5f);
        DeviceRepository.getInstance().saveUserInfoAndNotify(user, false);
        WeightAddActivity add = open(WeightAddActivity.class, null);
        add.findViewById(R.id.rl_weight_value).performClick();
        // Idles so the picker opens and sets its wheels before they are read.
        idle();
        WheelView pounds = add.findViewById(R.id.options1);
        // Reads the text at the wheel's current index rather than the index itself.
        assertEquals("154", pounds.getDisplayedValues()[pounds.getCurrentItem()]);
    }

    /** The pound column of stones holds 0 to 13: past 9 it is read from its own list, and 11 st 12 lb is 166 lb. */
    @Test
    public void stonesAndPoundsPastNineAreAddedInKg() {
        PrefsHelper.INSTANCE.putValue("CURR_UNIT_WEIGHT", 2);
        WeightAddActivity add = open(WeightAddActivity.class, null);
        add.findViewById(R.id.rl_weight_value).performClick();
        // 11 stones and 12 pounds give 11 * 14 + 12 = 166 lb, which is 166 * 0.45359236 ≈ 75.30
        // kg.
        pick(add, "11", ".12");
        assertEquals("11.12", text(add, R.id.tv_kg_start));
        add.findViewById(R.id.tv_weight_save).performClick();
        assertEquals(166 * 0.45359236f, RealmExtensionsKt.queryFirst(new WeightBean()).getWeightValue(), 0.01f);
    }

    /** The details screen's weight day page shows the day's weight in pounds; its target popup stores the pounds picked in kg. */
    @Test
    public void theWeightDayPageShowsPoundsAndItsTargetIsStoredInKg() {
        PrefsHelper.INSTANCE.putValue("CURR_UNIT_WEIGHT", 1);
        // Today's weight of 70 kg is saved for the current device's address; the month gets + 1
        // because Calendar months start at 0.
        WeightBean bean = new WeightBean();
        bean.setMacAddress(DeviceRepository.getInstance().getDeviceInfo().getBleAddress());
        bean.setWeightValue(70f);
        java.util.Calendar now = java.util.Calendar.getInstance();
        bean.setYear(now.get(java.util.Calendar.YEAR));
        bean.setMonth(now.get(java.util.Calendar.MONTH) + 1);
        bean.setDay(now.get(java.util.Calendar.DAY_OF_MONTH));
        RealmExtensionsKt.save(bean);
        DetailsActivity details = open(DetailsActivity.class, new Intent().putExtra("TodayDataType", 17));
        idle();
        // 70 kg times 2.2045856 is 154.32, shown to one decimal.
        assertEquals("154.3 lb", text(details, R.id.tv_weight_value));
        details.findViewById(R.id.rl_weight_pb).performClick();
        WeightDetailDayFragment day = (WeightDetailDayFragment) details.getSupportFragmentManager().findFragmentById(R.id.fl_details);
        android.widget.SeekBar bar = day.popupWindow.getContentView().findViewById(R.id.seekbar);
        // The listener is called directly with fromUser true, as a user drag would call it.
        shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 154, true);
        day.popupWindow.getContentView().findViewById(R.id.positive).performClick();
        assertEquals("154", text(details, R.id.tv_weight_max));
        assertEquals("69.9 kg, rounded to the nearest kg", 70, PrefsHelper.INSTANCE.getInt("weight_target", 0));
    }

    /** A target picked in stones is stored in kg: 11 st is 154 lb, 69.9 kg. */
    @Test
    public void aWeightTargetInStonesIsStoredInKg() {
        PrefsHelper.INSTANCE.putValue("CURR_UNIT_WEIGHT", 2);
        DetailsActivity details = open(DetailsActivity.class, new Intent().putExtra("TodayDataType", 17));
        idle();
        details.findViewById(R.id.rl_weight_pb).performClick();
        WeightDetailDayFragment day = (WeightDetailDayFragment) details.getSupportFragmentManager().findFragmentById(R.id.fl_details);
        android.widget.SeekBar bar = day.popupWindow.getContentView().findViewById(R.id.seekbar);
        // Here a progress of 11 is read in stones.
        shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 11, true);
        day.popupWindow.getContentView().findViewById(R.id.positive).performClick();
        assertEquals(70, PrefsHelper.INSTANCE.getInt("weight_target", 0));
    }

    /**
     * The controller is recorded before the activity is handed back, so closeScreens destroys it
     * even if the test fails later.
     */
    private <T extends Activity> T open(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Turns the shown picker's first (and second) wheel to the entries given and submits. */
    private static void pick(Activity activity, String first, String second) {
        idle();
        turn(activity.findViewById(R.id.options1), first);
        if (second != null) turn(activity.findViewById(R.id.options2), second);
        idle();
        activity.findViewById(R.id.btnSubmit).performClick();
        idle();
    }

    private static void turn(WheelView wheel, String entry) {
        // indexOf returns -1 for a missing entry, and the assertion then names that entry.
        int index = Arrays.asList(wheel.getDisplayedValues()).indexOf(entry);
        assertTrue(entry + " not on the wheel", index >= 0);
        wheel.setCurrentItem(index);
    }

    private static void layOut(android.view.View list) {
        idle();
        // An unspecified measure, then a fixed 1080 by 1920 layout, so the RecyclerView binds its
        // rows.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
    }

    /**
     * Runs every main-looper task that is due now, letting pickers and screens finish their posted
     * work.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
