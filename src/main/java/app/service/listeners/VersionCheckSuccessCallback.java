/*
 * Play Core success listener for the app update check. On every success it first records today's
 * date as yyyy-MM-dd under check_app_version_date. It then posts found_app_update when an update
 * can be installed.
 */
package app.service.listeners;

import app.helpers.AppHelpers;
import app.util.AppLogger;
import app.util.DateUtils;
import app.util.PrefsHelper;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.tasks.OnSuccessListener;
import com.dradanor.orunningplus.service.BleService;
import kotlin.jvm.internal.Intrinsics;
import org.greenrobot.eventbus.EventBus;

import java.util.Date;

public final class VersionCheckSuccessCallback implements OnSuccessListener {
    public static final VersionCheckSuccessCallback INSTANCE = new VersionCheckSuccessCallback();

    @Override
    public final void onSuccess(Object obj) {
        AppUpdateInfo appUpdateInfo = (AppUpdateInfo) obj;
        BleService.Companion companion = BleService.companion;
        String format = DateUtils.Companion.formatDate(new Date(), "yyyy-MM-dd");
        Intrinsics.checkNotNullParameter(format, "str");
        PrefsHelper.INSTANCE.putValue("check_app_version_date", format);
        // In Play Core, availability 2 is UPDATE_AVAILABLE and type 1 is IMMEDIATE, so updates
        // that allow only the flexible type post nothing.
        if (appUpdateInfo.updateAvailability() == 2 && appUpdateInfo.isUpdateTypeAllowed(1)) {
            AppLogger.Logger.log("可以更新");
            AppHelpers.postStringEvent("found_app_update", EventBus.getDefault());
        }
    }
}
