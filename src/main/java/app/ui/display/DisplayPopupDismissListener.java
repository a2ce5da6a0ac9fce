/*
 * Set on the display popup as its dismiss callback. On every close, whether by confirm, cancel or
 * an outside tap, it resets the window alpha from 0.5 back to 1.0.
 */
package app.ui.display;

import android.widget.PopupWindow;

import com.dradanor.orunningplus.function.display.DisplaySetActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DisplayPopupDismissListener implements PopupWindow.OnDismissListener {
    public final DisplaySetActivity activity;

    public DisplayPopupDismissListener(DisplaySetActivity displaySetActivity) {
        this.activity = displaySetActivity;
    }

    @Override
    public final void onDismiss() {
        DisplaySetActivity displaySetActivity = this.activity;
        Intrinsics.checkNotNullParameter(displaySetActivity, "this$0");
        displaySetActivity.setWindowAlpha(1.0f);
    }
}
