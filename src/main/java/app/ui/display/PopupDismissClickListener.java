/*
 * Cancel text of the display popup: it closes the popup without writing TODAY_TYPE, so the saved
 * layout stays. The dismiss listener restores the alpha, and currType keeps the last tapped mode
 * in memory.
 */
package app.ui.display;

import android.view.View;

import com.dradanor.orunningplus.function.display.DisplaySetActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PopupDismissClickListener implements View.OnClickListener {
    public final DisplaySetActivity activity;

    public PopupDismissClickListener(DisplaySetActivity displaySetActivity) {
        this.activity = displaySetActivity;
    }

    @Override
    public final void onClick(View view) {
        DisplaySetActivity displaySetActivity = this.activity;
        Intrinsics.checkNotNullParameter(displaySetActivity, "this$0");
        displaySetActivity.popupWindow.dismiss();
    }
}
