/*
 * Handles taps on the popup's ivRow image, which DisplayPopupOpenClickListener wires here, and
 * selects layout 0 in the display settings activity.
 */
package app.ui.display;

import android.view.View;

import com.dradanor.orunningplus.function.display.DisplaySetActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DisplayModeAutoClickListener implements View.OnClickListener {
    public final DisplaySetActivity activity;

    public DisplayModeAutoClickListener(DisplaySetActivity displaySetActivity) {
        this.activity = displaySetActivity;
    }

    @Override
    public final void onClick(View view) {
        DisplaySetActivity displaySetActivity = this.activity;
        Intrinsics.checkNotNullParameter(displaySetActivity, "this$0");
        // currType holds the pending choice that the confirm button saves under TODAY_TYPE;
        // updateType is passed the same value.
        displaySetActivity.currType = 0;
        displaySetActivity.updateType(0);
    }
}
