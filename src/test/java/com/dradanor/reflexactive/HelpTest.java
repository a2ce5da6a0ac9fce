/*
 * Opens help and settings screens under Robolectric and checks, through each started intent, where
 * their rows lead. tap() clicks, idles the main looper and returns the next started activity, so a
 * null result means the tap started nothing. The browser test adds the WebEngine shadow and steps
 * back through the page history. The feedback test feeds a picked picture back as an activity
 * result, and the last test toggles the in-app message switch twice.
 */
package com.dradanor.reflexactive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.constants.AppConfig;
import app.util.PrefsHelper;

/** The help screen's rows, the FAQ and stability pages, the browser's back, the suggestion mail and the in-app messages switch. */
@RunWith(RobolectricTestRunner.class)
public class HelpTest {

    private static <T extends Activity> T open(Class<T> screen) {
        T activity = Robolectric.buildActivity(screen).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call sees only what the latest
     * tap started.
     */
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
        // The FAQ page is passed as a URL extra, together with the screen title under
        // "activity_action_title".
        assertTrue(faq.getStringExtra(AppConfig.urlKey).contains("/help/faq.html"));
        assertEquals(help.getString(R.string.faq), faq.getStringExtra("activity_action_title"));
        // Back starts nothing and finishes the help screen.
        assertNull(tap(help, R.id.iv_back));
        assertTrue(help.isFinishing());
    }

    @Test
    public void stabilityPageOpensItsAddress() {
        ApplicationSettingsActivity settings = open(ApplicationSettingsActivity.class);
        Intent stability = tap(settings, R.id.rl_ic_settings_stability);
        assertEquals(WebViewActivity.class.getName(), stability.getComponent().getClassName());
        // The address must end with an apppkg query holding the application's package.
        assertTrue(stability.getStringExtra(AppConfig.urlKey).endsWith("/help/appstability.html?apppkg=com.dradanor.reflexactive"));
        assertEquals(settings.getString(R.string.settings_stability), stability.getStringExtra("activity_action_title"));
    }

    @Test
    @Config(shadows = WebEngine.class)
    public void browserBackStepsThroughItsPagesThenCloses() {
        Intent faq = tap(open(HelpActivity.class), R.id.help_faq);
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, faq).setup().get();
        // agentWeb is read straight from the activity to reach its WebView.
        WebView page = web.agentWeb.getWebCreator().getWebView();
        // The user follows two links.
        page.loadUrl("http://127.0.0.1:8765/help/faq-notification.html");
        page.loadUrl("http://127.0.0.1:8765/help/faq-gpsmode.html");
        // After two link loads, the back button goes one page back to the first link, and starts
        // nothing.
        assertNull(tap(web, R.id.iv_back));
        assertTrue(page.getUrl().endsWith("faq-notification.html"));
        // A View keeps its OnKeyListener in the private mListenerInfo with no public getter, so
        // reflection is how the test reaches the listener the screen installed.
        View.OnKeyListener backKey = ReflectionHelpers.getField(ReflectionHelpers.getField(page, "mListenerInfo"), "mOnKeyListener");
        // The back key must be consumed and return to the FAQ page from the intent, leaving the
        // activity open. Only once no history is left does the back button finish it.
        assertTrue(backKey.onKey(page, KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(faq.getStringExtra(AppConfig.urlKey), page.getUrl());
        assertTrue(!web.isFinishing());
        tap(web, R.id.iv_back);
        assertTrue(web.isFinishing());
    }

    @Test
    public void problemReportIsMailedWithItsPictureAndLogAndEmptyOneRefused() throws Exception {
        // A send from a new, empty form before the phone-state permission is granted may start
        // nothing.
        assertNull(tap(open(FeedBackActivity.class), R.id.help_send));
        // The grant is needed for the log check below, which expects this permission listed as
        // granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_PHONE_STATE");
        Intent form = tap(open(HelpActivity.class), R.id.help_feedback);
        FeedBackActivity report = Robolectric.buildActivity(FeedBackActivity.class, form).setup().get();
        // An empty form is refused with the device-brand tip toast.
        assertNull(tap(report, R.id.help_send));
        assertEquals(report.getString(R.string.tip_device_brand), ShadowToast.getTextOfLatestToast());
        ((EditText) report.findViewById(R.id.et_brand)).setText("Pixle");
        // A brand alone is still not enough to send; the misspelled brand is replaced before the
        // send that succeeds.
        assertNull(tap(report, R.id.help_send));
        ((EditText) report.findViewById(R.id.et_message)).setText("The watch drops off");
        ((EditText) report.findViewById(R.id.et_model)).setText("1.4.2");
        ((EditText) report.findViewById(R.id.et_brand)).setText("Pixel");
        report.findViewById(R.id.help_add_pictures).performClick();
        // The picture picker is started for a result, and the test answers it with one local file
        // wrapped as LocalMedia through PictureSelector.putIntentResult.
        Intent picker = shadowOf(report).getNextStartedActivityForResult().intent;
        File picture = new File(report.getFilesDir(), "shot.png");
        // The file is written with one byte, so it exists on disk before it is attached.
        java.nio.file.Files.write(picture.toPath(), new byte[]{1});
        com.luck.picture.lib.entity.LocalMedia media = new com.luck.picture.lib.entity.LocalMedia();
        media.setPath(picture.getPath());
        shadowOf(report).receiveResult(picker, Activity.RESULT_OK,
                com.luck.picture.lib.PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        // The send is a chooser wrapping a multi-file SEND. The body ends with the model and then
        // the problem text, and the attached streams are the picture first and the diagnostic log
        // second.
        Intent chooser = tap(report, R.id.help_send);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, mail.getAction());
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).endsWith("1.4.2\nProblem:\t\nThe watch drops off\n"));
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains(":\tPixel\n"));
        List<android.net.Uri> files = mail.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(picture.getPath(), files.get(0).getPath());
        assertTrue(files.get(1).toString().endsWith("/log/DoNotDeleteDiagnosticLogs.json"));
        // The log written under the files directory must record the granted phone-state
        // permission.
        assertTrue(new String(java.nio.file.Files.readAllBytes(new File(report.getFilesDir(), "log/DoNotDeleteDiagnosticLogs.json").toPath()))
                .contains("android.permission.READ_PHONE_STATE: granted"));
        RecyclerView pictures = report.findViewById(R.id.rv_feedback_media);
        // Clicking the thumbnail removes the picture, leaving mediaList empty.
        pictures.getChildAt(0).performClick();
        assertTrue(report.mediaList.isEmpty());
    }

    @Test
    public void suggestionIsMailedAndEmptyOneRefused() {
        GiveSuggestionActivity suggestion = open(GiveSuggestionActivity.class);
        // An empty suggestion is refused with the describe tip toast.
        assertNull(tap(suggestion, R.id.help_send));
        assertEquals(suggestion.getString(R.string.tip_describe), ShadowToast.getTextOfLatestToast());
        ((EditText) suggestion.findViewById(R.id.et_message)).setText("More dials");
        Intent chooser = tap(suggestion, R.id.help_send);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // A suggestion goes out as a SENDTO to a bare mailto: with one recipient and the typed
        // text as its body. The subject begins with a space before "Android".
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
        assertEquals("More dials", mail.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(1, mail.getStringArrayExtra(Intent.EXTRA_EMAIL).length);
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT).startsWith(" Android "));
    }

    @Test
    public void inAppMessagesSwitchIsStoredAndApplied() {
        ApplicationSettingsActivity settings = open(ApplicationSettingsActivity.class);
        ((SwitchButton) settings.findViewById(R.id.sb_message)).toggle();
        shadowOf(Looper.getMainLooper()).idle();
        // The defaults given to getBoolean are the opposite of the expected value, so the check
        // fails if the key was never written.
        assertTrue(!PrefsHelper.INSTANCE.getBoolean("is_open_in_app_message", true));
        // Switching off must both store false and suppress Firebase in-app messages; switching
        // back on must reverse both.
        assertTrue(FirebaseInAppMessaging.getInstance().areMessagesSuppressed());
        ((SwitchButton) settings.findViewById(R.id.sb_message)).toggle();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(PrefsHelper.INSTANCE.getBoolean("is_open_in_app_message", false));
        assertTrue(!FirebaseInAppMessaging.getInstance().areMessagesSuppressed());
    }
}
