package com.dradanor.reflexactive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;

import com.dradanor.orunningplus.function.welcome.PrivacyPolicyActivity;
import com.dradanor.orunningplus.function.welcome.WelcomeActivity;
import com.dradanor.orunningplus.view.CommonDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowBuild;

import java.time.Duration;

import app.agps.ViewIds;
import app.util.PrefsHelper;

/** The app's start: the launcher is the splash screen, which shows its own layout and checks for root. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    private WelcomeActivity launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(WelcomeActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(WelcomeActivity.class, intent).setup().get();
    }

    @Test
    public void launcherShowsTheSplashLayout() {
        WelcomeActivity activity = launch();
        assertNotNull(activity.findViewById(ViewIds.rl_bg));
        assertNotNull(activity.findViewById(ViewIds.iv_icon));
    }

    @Test
    public void rootedPhoneGetsTheWarningAndItsBoxStopsIt() {
        ShadowBuild.setTags("test-keys");
        PrefsHelper.INSTANCE.putValue("IS_SHOW_ROOT", true);
        WelcomeActivity activity = launch();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        CommonDialog dialog = (CommonDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        ((CheckBox) dialog.findViewById(R.id.cb_show)).setChecked(true);
        assertFalse(PrefsHelper.INSTANCE.getBoolean("IS_SHOW_ROOT", true));
        dialog.findViewById(R.id.positive).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(PrivacyPolicyActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rootedPhoneWithWarningOffMovesOnAfterTheDelay() {
        ShadowBuild.setTags("test-keys");
        PrefsHelper.INSTANCE.putValue("IS_SHOW_ROOT", false);
        WelcomeActivity activity = launch();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(activity.getDelay()));
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(1f, activity.findViewById(ViewIds.iv_icon).getAlpha(), 0f);
        assertEquals(PrivacyPolicyActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
