package com.dradanor.reflexactive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.dradanor.orunningplus.function.main.icMiraRio.icCustomSetting.ApplicationSettingsActivity;
import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.suke.widget.SwitchButton;

import com.dradanor.orunningplus.function.diagnostics.DiagnosticsActivity;
import com.dradanor.orunningplus.function.help.HelpActivity;
import com.dradanor.orunningplus.function.help.feedback.FeedBackActivity;
import com.dradanor.orunningplus.function.help.suggestion.GiveSuggestionActivity;
import com.dradanor.orunningplus.function.web.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.constants.AppConfig;
import app.util.PrefsHelper;

/** The help screen's rows and the suggestion mail. */
@RunWith(RobolectricTestRunner.class)
public class HelpTest {

    private static <T extends Activity> T open(Class<T> screen) {
        T activity = Robolectric.buildActivity(screen).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static Intent tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void helpRowsOpenTheirScreens() {
        HelpActivity help = open(HelpActivity.class);
        assertEquals(FeedBackActivity.class.getName(), tap(help, R.id.help_feedback).getComponent().getClassName());
        assertEquals(DiagnosticsActivity.class.getName(), tap(help, R.id.help_diagnostics).getComponent().getClassName());
        Intent faq = tap(help, R.id.help_faq);
        assertEquals(WebViewActivity.class.getName(), faq.getComponent().getClassName());
        assertTrue(faq.getStringExtra(AppConfig.urlKey).contains("/help/faq.html"));
        assertEquals(help.getString(R.string.faq), faq.getStringExtra("activity_action_title"));
        assertNull(tap(help, R.id.iv_back));
        assertTrue(help.isFinishing());
    }

    @Test
    public void suggestionIsMailedAndEmptyOneRefused() {
        GiveSuggestionActivity suggestion = open(GiveSuggestionActivity.class);
        assertNull(tap(suggestion, R.id.help_send));
        assertEquals(suggestion.getString(R.string.tip_describe), ShadowToast.getTextOfLatestToast());
        ((EditText) suggestion.findViewById(R.id.et_message)).setText("More dials");
        Intent chooser = tap(suggestion, R.id.help_send);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("More dials", mail.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(1, mail.getStringArrayExtra(Intent.EXTRA_EMAIL).length);
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT).startsWith(" Android "));
    }

    @Test
    public void inAppMessagesSwitchIsStoredAndApplied() {
        ApplicationSettingsActivity settings = open(ApplicationSettingsActivity.class);
        ((SwitchButton) settings.findViewById(R.id.sb_message)).toggle();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!PrefsHelper.INSTANCE.getBoolean("is_open_in_app_message", true));
        assertTrue(FirebaseInAppMessaging.getInstance().areMessagesSuppressed());
        ((SwitchButton) settings.findViewById(R.id.sb_message)).toggle();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(PrefsHelper.INSTANCE.getBoolean("is_open_in_app_message", false));
        assertTrue(!FirebaseInAppMessaging.getInstance().areMessagesSuppressed());
    }
}
