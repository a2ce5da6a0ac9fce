/*
 * Success callback for an app-update query on a DiagnosticsActivity. It reads the AppUpdateInfo
 * result and puts the iv_app icon into one of two states. The update state uses the update
 * drawable, a flicker animation and a tap handler that starts the update. The latest state uses
 * the latest drawable and clears any animation. Both branches write mIsLatest, and then
 * mIsCheckOver is set before onCheckOver is called.
 */
package app.diagnostics;

import android.widget.ImageView;

import com.dradanor.orunningplus.function.diagnostics.DiagnosticsActivity;

import app.agps.ViewIds;
import app.util.AppLogger;

import kotlin.jvm.internal.Intrinsics;

public final class DiagnosticsSuccessListener implements com.google.android.play.core.tasks.OnSuccessListener {

    public final DiagnosticsActivity activity;

    public DiagnosticsSuccessListener(DiagnosticsActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onSuccess(Object o) {

        DiagnosticsActivity activity = this.activity;
        // A result that is not an AppUpdateInfo makes this cast throw ClassCastException before
        // any view changes.
        com.google.android.play.core.appupdate.AppUpdateInfo result = (com.google.android.play.core.appupdate.AppUpdateInfo) o;
        int i = DiagnosticsActivity.companion;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Takes the update branch only when an update is available (2) and an immediate update (1) is allowed. Any other result is
        // treated as already latest.
        if (result.updateAvailability() == 2 && result.isUpdateTypeAllowed(1)) {
            AppLogger.Logger.log("可以更新");
            ((ImageView) activity._$_findCachedViewById(ViewIds.iv_app)).setBackground(activity.mUpdateDrawable);
            ImageView imageView = (ImageView) activity._$_findCachedViewById(ViewIds.iv_app);
            Intrinsics.checkNotNullExpressionValue(imageView, "iv_app");
            activity.setFlickerAnimation(imageView);
            ((ImageView) activity._$_findCachedViewById(ViewIds.iv_app)).setOnClickListener(new DiagnosticsUpdateClickListener(activity));
            activity.mIsLatest = false;
        } else {
            activity.mIsLatest = true;
            ((ImageView) activity._$_findCachedViewById(ViewIds.iv_app)).setBackground(activity.mLatestDrawable);
            ((ImageView) activity._$_findCachedViewById(ViewIds.iv_app)).setAnimation(null);
        }
        // This runs after either branch, so onCheckOver is called once per successful query,
        // whatever the update state.
        activity.mIsCheckOver = true;
        activity.onCheckOver();
    }
}
