/*
 * Confirm button of the display popup: it saves the pending layout choice, closes the popup and
 * posts a main-view refresh event.
 */
package app.ui.display;

import android.view.View;

import com.dradanor.orunningplus.function.display.DisplaySetActivity;

import org.greenrobot.eventbus.EventBus;

import app.helpers.AppHelpers;
import app.util.AppLogger;
import app.util.PrefsHelper;
import kotlin.jvm.internal.Intrinsics;

public final class DisplayPopupConfirmClickListener implements View.OnClickListener {
    public final DisplaySetActivity activity;

    public DisplayPopupConfirmClickListener(DisplaySetActivity displaySetActivity) {
        this.activity = displaySetActivity;
    }

    @Override
    public final void onClick(View view) {
        DisplaySetActivity displaySetActivity = this.activity;
        Intrinsics.checkNotNullParameter(displaySetActivity, "this$0");
        StringBuilder typeLog = AppHelpers.newBuilderWithString("设置类型 ");
        typeLog.append(displaySetActivity.currType);
        AppLogger.Logger.warn(typeLog.toString());
        // The stored TODAY_TYPE is the mode image tapped last, or the value currType already held
        // when the popup opened if none was tapped.
        int currType = displaySetActivity.currType;
        PrefsHelper.INSTANCE.putValue("TODAY_TYPE", currType);
        // Dismissing also fires DisplayPopupDismissListener, which restores the window alpha. The
        // refresh event is posted only after the value is stored.
        displaySetActivity.popupWindow.dismiss();
        AppHelpers.postStringEvent("MAIN_REFRESH_VIEW", EventBus.getDefault());
    }
}
