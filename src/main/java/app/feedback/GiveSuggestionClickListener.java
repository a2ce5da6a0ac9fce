/*
 * Handles the send button on the suggestion screen. It reads the message box and shows a hint
 * toast when the box is empty. Otherwise it builds a mailto intent, addressed to the feedback
 * address from remote config, and opens a chooser of email apps.
 */
package app.feedback;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import com.dradanor.orunningplus.OSportApplciation;
import com.dradanor.orunningplus.function.help.suggestion.GiveSuggestionActivity;
import com.dradanor.reflexactive.R;

import app.util.AppHelper;
import app.util.AppLogger;

/**
 * 点击时发送反馈邮件
 */
public final class GiveSuggestionClickListener implements View.OnClickListener {
    public final GiveSuggestionActivity activity;

    public GiveSuggestionClickListener(GiveSuggestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        GiveSuggestionActivity activity = this.activity;
        //点击时发送反馈邮件
        String text = ((EditText) activity._$_findCachedViewById(R.id.et_message)).getText().toString();
        //点击时发送反馈邮件: 判断内容不能为空
        if (text.length() == 0) {
            // Only a zero-length message is rejected, so text made only of spaces passes and is
            // mailed.
            activity.showToast(R.string.tip_describe);
        } else {
            //点击时发送反馈邮件: 发送Email
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            // The recipient address is read from remote config on each click and logged before it
            // is used.
            String supportEmail = OSportApplciation.getRemoteConfig().getString("support_email_feedback");
            AppLogger.Logger.info("sendMail " + supportEmail);
            // ACTION_SENDTO with a bare mailto: URI limits the chooser to mail apps, and the
            // recipient comes from EXTRA_EMAIL rather than from the URI.
            intent.setData(Uri.parse("mailto:"));
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{supportEmail});
            intent.putExtra(Intent.EXTRA_TEXT, text);
            // The subject is " Android " followed by the app name, so an app named X gives "
            // Android X" with a leading space.
            intent.putExtra(Intent.EXTRA_SUBJECT, " Android " + AppHelper.Companion.getAppName(activity));
            Intent createChooser = Intent.createChooser(intent, activity.getString(R.string.choose_email));
            activity.startActivity(createChooser);
        }
    }
}
