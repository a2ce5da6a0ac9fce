/*
 * Drives the first-run screens under Robolectric and checks what each leaves in the preference
 * store and in the Realm UserInfo record. The helpers share the pager field: openPager builds
 * InitUserInfoActivity and jumps to a page index, page finds the shown fragment and asserts its
 * class, and pick, click and shown act on that fragment's views. Each action is followed by a 100
 * ms main-looper idle so that posted work runs. The page indices used are 0 unit, 1 gender, 2
 * birthday, 3 to 7 the body wheels, 8 photo, 9 goals intro, 10 to 13 the goal wheels and 14
 * connect.
 */
package com.dradanor.reflexactive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dradanor.orunningplus.OSportApplciation;
import com.dradanor.orunningplus.bean.CommonServerParameter;
import com.dradanor.orunningplus.bean.UserInfo;
import com.dradanor.orunningplus.function.main.MainActivity;
import com.dradanor.orunningplus.function.web.WebViewActivity;
import com.dradanor.orunningplus.function.welcome.InitUserInfoActivity;
import com.dradanor.orunningplus.function.welcome.PermissionActivity;
import com.dradanor.orunningplus.function.welcome.PrivacyPolicyActivity;
import com.dradanor.orunningplus.function.welcome.WelcomeActivity;
import com.dradanor.orunningplus.view.CommonDialog;
import com.dradanor.orunningplus.view.WheelView.view.WheelView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import app.util.PrefsHelper;
import io.realm.Realm;

/** The first run: privacy consent, the phone's identity, the profile and goal pages (the photo kept for the profile), the connect page; then a second start. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {

    /**
     * The InitUserInfoActivity that openPager built last; page() reads the ViewPager and fragment
     * manager of this instance.
     */
    private InitUserInfoActivity pager;

    /** The preference store outlives the test's Application: what a test stored must not reach the next one. */
    @After
    public void clearPrefs() {
        // commit rather than apply writes synchronously, so the store is already empty when the
        // next test starts.
        PrefsHelper.INSTANCE.getPrefs().edit().clear().commit();
        // The static identity filled by PermissionActivity's next button would otherwise carry
        // into the next test.
        OSportApplciation.commonServerParameter = null;
    }

    private static void idle() {
        // Advances the paused main looper's clock by 100 ms and runs what is due, so clicks and
        // page changes posted with short delays take effect before the next assertion.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static String started(Activity activity) {
        // Takes the next recorded start off the activity's queue, so a second call returns the
        // start after it.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /** The shown page's view; fails unless the page is [cls]. */
    private View page(String cls) {
        int item = ((ViewPager) pager.findViewById(R.id.vp_welcome)).getCurrentItem();
        // Looks the page up by the tag androidx's FragmentPagerAdapter gives its fragments: the
        // pager's view id and the item position joined, e.g. "android:switcher:<id>:4" at position
        // 4.
        Fragment f = pager.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_welcome + ":" + item);
        assertEquals(cls, f.getClass().getSimpleName());
        return f.requireView();
    }

    /** Turns the wheel to the entry, as a finger would. */
    private static void pick(View page, int wheel, String entry) {
        WheelView w = page.findViewById(wheel);
        // The index is found by label text, so the entry must be one of the wheel's displayed
        // strings.
        w.setCurrentItem(Arrays.asList(w.getDisplayedValues()).indexOf(entry));
        idle();
    }

    private static String shown(View page, int wheel) {
        WheelView w = page.findViewById(wheel);
        return w.getDisplayedValues()[w.getCurrentItem()];
    }

    private static void click(View page, int id) {
        page.findViewById(id).performClick();
        idle();
    }

    private void openPager(int item) {
        pager = Robolectric.buildActivity(InitUserInfoActivity.class).setup().get();
        ((ViewPager) pager.findViewById(R.id.vp_welcome)).setCurrentItem(item, false);
        // Lets the page just jumped to attach and lay out its fragment before page() looks for it.
        idle();
    }

    private static UserInfo stored() {
        return Realm.getDefaultInstance().where(UserInfo.class).findFirst();
    }

    @Test
    public void agreeingStoresThePolicyVersionAndASecondStartGoesToMain() {
        PrivacyPolicyActivity privacy = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
        View agree = privacy.findViewById(R.id.bt_agree);
        assertFalse("Agree waits for the tick", agree.isEnabled());
        privacy.findViewById(R.id.cb_privacy_agree).performClick();
        assertTrue(agree.isEnabled());
        // Untick and tick again: three clicks in all leave the box ticked, and the button must
        // still show the agree string.
        privacy.findViewById(R.id.cb_privacy_agree).performClick();
        privacy.findViewById(R.id.cb_privacy_agree).performClick();
        assertEquals("a tick taken back and given again", privacy.getString(R.string.privacy_agree), ((android.widget.TextView) agree).getText().toString());
        agree.performClick();
        // The agree click stores the policy version as a float; the zero delta asks for the exact
        // value.
        assertEquals(20220716f, PrefsHelper.INSTANCE.getFloat("PP_VERSION", 0f), 0f);
        assertEquals(PermissionActivity.class.getName(), started(privacy));

        PrefsHelper.INSTANCE.putValue("IS_SHOW_ROOT", false);
        WelcomeActivity second = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // Runs the looper for exactly the delay Welcome reports, so its delayed start fires.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(second.getDelay()));
        assertEquals(MainActivity.class.getName(), started(second));
    }

    @Test
    public void mainAsksForConsentAgainWhenThePolicyVersionIsNewer() {
        // With an older version (20200101) stored, Main shows its consent dialog on create, read
        // back as the latest dialog.
        PrefsHelper.INSTANCE.putValue("PP_VERSION", 20200101f);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        CommonDialog dialog = (CommonDialog) ShadowDialog.getLatestDialog();
        // After both buttons are clicked with cb_show unticked, the dialog still shows and a web
        // view start is queued.
        dialog.findViewById(R.id.positive).performClick();
        dialog.findViewById(R.id.negtive).performClick();
        assertTrue(dialog.isShowing());
        assertEquals(WebViewActivity.class.getName(), started(main));
        ((CheckBox) dialog.findViewById(R.id.cb_show)).setChecked(true);
        // Once the box is ticked, the positive button closes the dialog and stores the current
        // version.
        dialog.findViewById(R.id.positive).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(20220716f, PrefsHelper.INSTANCE.getFloat("PP_VERSION", 0f), 0f);
    }

    @Test
    public void nextFillsThePhoneIdentityAndOpensTheProfilePager() {
        PermissionActivity permission = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        permission.findViewById(R.id.iv_next).performClick();
        CommonServerParameter p = OSportApplciation.commonServerParameter;
        // The android id is 32 characters long and is also persisted under "android_id".
        assertEquals(32, p.getAndroidId().length());
        assertEquals(p.getAndroidId(), PrefsHelper.INSTANCE.getString("android_id", ""));
        assertEquals(Build.MODEL, p.getPhoneModel());
        // The OS version string is "Android" with the release appended, e.g. "Android13" for
        // release 13.
        assertEquals("Android" + Build.VERSION.RELEASE, p.getPhoneOsVersion());
        Intent next = shadowOf(permission).getNextStartedActivity();
        assertEquals(InitUserInfoActivity.class.getName(), next.getComponent().getClassName());
        // Masking the flags with FLAG_ACTIVITY_NEW_TASK gives nonzero only when that bit is set.
        assertNotEquals(0, next.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    @Test
    public void profilePagesStoreWhatIsPickedAndShowItAgain() throws Exception {
        openPager(0);
        click(page("UnitSetFragment"), R.id.iv_next);
        View p = page("GenderFragment");
        click(p, R.id.iv_female);
        click(p, R.id.iv_next);
        p = page("BirthdayFragment");
        // Year, month and day sit on wv_three, wv_two and wv_one; these picks give the stored
        // birthday 1990-05-17.
        pick(p, R.id.wv_three, "1990");
        pick(p, R.id.wv_two, "5");
        pick(p, R.id.wv_one, "17");
        click(p, R.id.iv_next);
        // Each row holds a page class, the wv_one and wv_two labels and, for Weight, a unit on
        // wv_three; the two labels joined give the value, e.g. "180" + ".5" = 180.5.
        String[][] wheels = {{"HeightFragment", "180", ".5"}, {"WeightFragment", "160", ".0", "lb"},
                {"WalkStrideFragment", "75", ".0"}, {"RunStrideFragment", "95", ".0"}, {"BloodpressureFragment", "130", "85"}};
        for (String[] w : wheels) {
            p = page(w[0]);
            // The unit wheel turns first, so the number labels are looked up among those shown
            // after the unit change.
            if (w.length > 3) pick(p, R.id.wv_three, w[3]);
            pick(p, R.id.wv_one, w[1]);
            pick(p, R.id.wv_two, w[2]);
            click(p, R.id.iv_next);
        }
        p = page("UserPhotoFragment");
        click(p, R.id.iv_selectphoto);
        LocalMedia photo = new LocalMedia();
        photo.setPath("/photos/me.png");
        photo.setCutPath("/photos/me-cut.png");
        // Pulls the picker's start and answers it with RESULT_OK and one LocalMedia packed by
        // PictureSelector, in the form the picker returns it.
        shadowOf(pager).receiveResult(shadowOf(pager).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(photo))));
        click(p, R.id.iv_next);
        page("GoalsFragment");
        // The cut path is the one stored, not the original path.
        assertEquals("kept where the profile reads it", "/photos/me-cut.png", PrefsHelper.INSTANCE.getString("user_photo_path", ""));

        UserInfo u = stored();
        assertEquals(0, (int) u.getGender());
        assertEquals("1990-05-17", new SimpleDateFormat("yyyy-MM-dd").format(u.getBirthday()));
        assertEquals(180.5f, u.getHeight(), 0.01f);
        // 160 lb is stored in kilograms: 160 × 0.4536 ≈ 72.57.
        assertEquals(72.57f, u.getWeight(), 0.01f);
        assertEquals(75f, u.getWalkingStride(), 0.01f);
        assertEquals(95f, u.getRunningStride(), 0.01f);
        assertEquals("130/85", u.getBloodPressure());

        // A fresh pager at page 3, the height page, must show again each pair of labels picked
        // above.
        openPager(3);
        for (String[] w : wheels) {
            p = page(w[0]);
            assertEquals(w[0], w[1] + w[2], shown(p, R.id.wv_one) + shown(p, R.id.wv_two));
            click(p, R.id.iv_next);
        }
    }

    @Test
    public void goalPagesStoreTheGoalsAndTheIntroCanSkipToPage13() {
        // Page 9 is the goals intro; its next button leads through the step, distance, calorie and
        // sleep wheels to the connect page.
        openPager(9);
        click(page("GoalsFragment"), R.id.iv_next);
        View p = page("GoalsStepFragment");
        pick(p, R.id.wv_one, "10000");
        click(p, R.id.iv_next);
        p = page("GoalsDistanceFragment");
        pick(p, R.id.wv_one, "7.5");
        click(p, R.id.iv_next);
        p = page("GoalsCaloricesFragment");
        pick(p, R.id.wv_one, "400");
        click(p, R.id.iv_next);
        p = page("GoalsSleepFragment");
        pick(p, R.id.wv_one, "7");
        pick(p, R.id.wv_two, "30");
        click(p, R.id.iv_next);
        page("ConnectDeviceFragment");

        UserInfo u = stored();
        assertEquals(10000, u.getStepGoal());
        assertEquals(7.5f, u.getDistanceGoal(), 0.01f);
        assertEquals(400f, u.getCaloriesGoal(), 0.01f);
        // 7 h 30 min is stored as minutes: 7 × 60 + 30 = 450.
        assertEquals(450, u.getSleepGoal());

        openPager(9);
        // The intro's default link skips the goal wheels and lands on page 13, the sleep page in
        // the order above.
        click(page("GoalsFragment"), R.id.tv_welcome_setmygoals_default);
        assertEquals(13, pager.getCurrentPage());
    }

    @Test
    public void connectPageSkipsToMainInANewTask() {
        openPager(14);
        click(page("ConnectDeviceFragment"), R.id.tv_welcome_connect_notdevice);
        Intent main = shadowOf(pager).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // Main starts with FLAG_ACTIVITY_CLEAR_TASK set and the pager finishes, so the onboarding
        // screens are not left under Main.
        assertNotEquals(0, main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
        assertTrue(pager.isFinishing());
    }
}
