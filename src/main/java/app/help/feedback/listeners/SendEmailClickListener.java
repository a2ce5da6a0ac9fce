/*
 * Builds and launches a multi-attachment feedback email from the feedback screen. Three inputs are
 * checked: the message, the firmware version and the brand. Each failed check calls showToast and
 * clears the activity's canSend flag without stopping the build. The body is made of labelled
 * lines from the form, device and installation IDs, the BLE address, app and OS details and the
 * locale. Picked media URIs plus a content URI for a diagnostics log file are attached, authority
 * info is saved on the way, and the chooser starts only if canSend is still true.
 */
package app.help.feedback.listeners;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.EditText;

import androidx.core.content.FileProvider;

import com.luck.picture.lib.entity.LocalMedia;
import com.dradanor.orunningplus.OSportApplciation;
import com.dradanor.orunningplus.bean.DeviceIdUtil;
import com.dradanor.orunningplus.function.help.feedback.FeedBackActivity;
import com.dradanor.reflexactive.R;

import app.agps.ViewIds;
import app.constants.AppConfig;
import app.device.DeviceRepository;
import app.helpers.AppHelpers;
import app.util.AppHelper;
import app.util.AppLogger;
import app.util.ShareUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class SendEmailClickListener implements View.OnClickListener {
    public final FeedBackActivity activity;

    public SendEmailClickListener(FeedBackActivity feedBackActivity) {
        this.activity = feedBackActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        String str;
        FeedBackActivity feedBackActivity = this.activity;
        int init = FeedBackActivity.classInit;
        Intrinsics.checkNotNullParameter(feedBackActivity, "this$0");
        List<LocalMedia> list = feedBackActivity.mediaList;
        // canSend is reset to true on every click so an earlier failed attempt does not block this
        // one; each check below can only clear it.
        feedBackActivity.canSend = true;
        Intent intent = new Intent("android.intent.action.SEND_MULTIPLE");
        AppLogger.Logger.debug(AppHelpers.newBuilderWithString("sendMail ").append(feedBackActivity.feedbackEmail).toString());
        intent.putExtra("android.intent.extra.EMAIL", feedBackActivity.feedbackEmail);
		
        String message = ((EditText) feedBackActivity._$_findCachedViewById(ViewIds.et_message)).getText().toString();
        // Strip leading and trailing characters up to and including the space character
        int end = message.length() - 1;
        int start = 0;
        boolean startFound = false;
        while (start <= end) {
            boolean blank = Intrinsics.compare(message.charAt(!startFound ? start : end), 32) <= 0;
            if (!startFound) {
                if (!blank) {
                    startFound = true;
                } else {
                    start++;
                }
            } else {
                if (!blank) {
                    break;
                }
                end--;
            }
        }
        String trim = message.subSequence(start, end + 1).toString();
        // The checks do not return early, so with several empty fields showToast is called once
        // for each, and the body is still built; only the final canSend test withholds the
        // chooser.
        if (trim.length() == 0) {
            feedBackActivity.showToast(R.string.tip_describe);
            feedBackActivity.canSend = false;
        }
			
        String trim2 = StringsKt.trim(((EditText) feedBackActivity._$_findCachedViewById(ViewIds.et_model)).getText().toString()).toString();
        if (trim2.length() == 0) {
            feedBackActivity.showToast(R.string.tip_firmware);
            feedBackActivity.canSend = false;
        }
			
        String brand = feedBackActivity.brand;
        // A non-empty brand already held by the activity wins; only when it is the empty string is
        // the text typed into et_brand used.
        if (Intrinsics.areEqual(brand, "")) {
            brand = StringsKt.trim(((EditText) feedBackActivity._$_findCachedViewById(ViewIds.et_brand)).getText().toString()).toString();
        }
        if (brand.length() == 0) {
            feedBackActivity.showToast(R.string.tip_device_brand);
            feedBackActivity.canSend = false;
        }
			
        // sb holds the user section: the brand line, the device type followed by "V" and the
        // firmware text, then the issue label and trimmed message. Of the builders passed to the
        // helper, only sb and deviceInfo are read afterwards.
        StringBuilder sb = new StringBuilder();
        StringBuilder brandLabel = new StringBuilder();
        ShareUtils.Companion companion = ShareUtils.Companion;
        AppHelpers.appendResourceStringToBuilders(companion, R.string.brand, brandLabel, ":\t", sb);
        sb.append(brand);
        sb.append("\n");
        sb.append(companion.getResources2().getString(R.string.feedback_devicetype) + ":\t");
        sb.append(feedBackActivity.deviceType + " V" + trim2);
        sb.append("\n");
			
        AppHelpers.appendResourceStringToBuilders(companion, R.string.feedbackissure, new StringBuilder(), ":\t\n", sb);
        // messageBuilder is the same object as sb, since append returns its own builder.
        StringBuilder messageBuilder = sb.append(trim).append("\n");
			
        // deviceInfo collects the technical section: device ID, installation ID, BLE address, app
        // name/version/build, phone brand and model, Android release and language code.
        StringBuilder deviceInfo = new StringBuilder();
        AppHelpers.appendResourceStringToBuilders(companion, R.string.feedback_UUID, new StringBuilder(), ":\t", deviceInfo);
        AppLogger.Logger.debug(AppHelpers.newBuilderWithString("输出DeviceIdUtil=").append(DeviceIdUtil.getDeviceId(feedBackActivity)).toString());
        deviceInfo.append(DeviceIdUtil.getDeviceId(feedBackActivity));
        deviceInfo.append("\n");
			
        AppHelpers.appendResourceStringToBuilders(companion, R.string.feedback_FIID, new StringBuilder(), ":\t", deviceInfo);
			
        // installationId is filled by an asynchronous listener, so at this point it holds whatever
        // value that listener has stored so far.
        deviceInfo.append(feedBackActivity.installationId);
        deviceInfo.append("\n");
        AppHelpers.appendResourceStringToBuilders(companion, R.string.feedback_BD_ADDR, new StringBuilder(), ":\t", deviceInfo);
			
        DeviceRepository deviceRepository = DeviceRepository.getInstance();
        deviceInfo.append(DeviceRepository.getInstance().getDeviceInfo().getBleAddress());
        deviceInfo.append("\n").append("APP:\t");
			
        AppHelper.Companion appHelper = AppHelper.Companion;
        deviceInfo.append(appHelper.getAppName(feedBackActivity) + "," + appHelper.getVersionName(feedBackActivity) + ",Build:" + appHelper.getVersionCode(feedBackActivity));
        deviceInfo.append("\n");
			
        deviceInfo.append(companion.getResources2().getString(R.string.feedback_devicename) + ":\t");
        deviceInfo.append(Build.BRAND + " " + Build.MODEL);
        deviceInfo.append("\n");
			
        deviceInfo.append(companion.getResources2().getString(R.string.feedback_system_os) + ":\t");
        deviceInfo.append("Android " + Build.VERSION.RELEASE);
        deviceInfo.append("\n");
			
        deviceInfo.append(companion.getResources2().getString(R.string.setting_language) + ":\t");
			
        deviceInfo.append(Locale.getDefault().getLanguage());
        // The technical section comes first. The language line has no newline of its own, so this
        // single "\n" separates it from the user section; e.g. "...:\ten\nBrand-label:\t...".
        str = deviceInfo.toString() + "\n" + messageBuilder;
		
        intent.putExtra("android.intent.extra.TEXT", str);
		
        AppHelper.Companion appHelper2 = AppHelper.Companion;
        intent.putExtra("android.intent.extra.SUBJECT", " Android " + appHelper2.getAppName(feedBackActivity));
		
        // Each picked LocalMedia path is parsed as a Uri for EXTRA_STREAM. The log file URI is
        // added after them, so the list holds at least one entry even when no pictures were
        // picked.
        ArrayList arrayList = new ArrayList();
        Iterator<LocalMedia> it = list.iterator();
        while (it.hasNext()) {
            arrayList.add(Uri.parse(it.next().getPath()));
        }
        StringBuffer stringBuffer = new StringBuffer();
        // Any exception from collectAuthorityInfo is printed and swallowed so the email can still
        // be built, and its text is saved only when non-empty.
        try {
            stringBuffer.append(feedBackActivity.collectAuthorityInfo());
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        if (stringBuffer.length() > 0) {
            DeviceIdUtil.saveDeviceAuthorityManagement(stringBuffer.toString(), OSportApplciation.Companion.getContext());
        }
		
        AppConfig.Companion appConfig = AppConfig.Companion;
        // The log file is exposed as a content URI through the FileProvider authority from
        // AppConfig, not as a file path. The URI is turned into a string and parsed back into a
        // Uri.
        Uri parse = Uri.parse(String.valueOf(FileProvider.getUriForFile(OSportApplciation.Companion.getContext(),
				appConfig.getFileProviderAuthority(),
				new File(appConfig.getLogDirectory().getAbsolutePath() + File.separator, "DoNotDeleteDiagnosticLogs.json"))));
        Intrinsics.checkExpressionValueIsNotNull(parse, "Uri.parse(this)");
        arrayList.add(parse);
		
        intent.putParcelableArrayListExtra("android.intent.extra.STREAM", arrayList);
        intent.setType("image/*");
        // The chooser is built even when validation failed; it is started only if canSend survived
        // all three checks.
        Intent chooser = Intent.createChooser(intent, feedBackActivity.getString(R.string.choose_email));
		
        if (feedBackActivity.canSend) {
            feedBackActivity.startActivity(chooser);
        }
		
    }
}
