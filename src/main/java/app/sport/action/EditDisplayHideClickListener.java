/*
 * Click handler that hides the ll_edit_display LinearLayout of GpsSportActivity by setting it to
 * View.GONE (8), which also removes it from layout; EditDisplayShowClickListener reverses this.
 */
package app.sport.action;

import android.view.View;
import android.widget.LinearLayout;

import app.agps.ViewIds;

import com.dradanor.orunningplus.function.main.startSport.GpsSportActivity;

import kotlin.jvm.internal.Intrinsics;

public final class EditDisplayHideClickListener implements View.OnClickListener {
    public final GpsSportActivity activity;

    public EditDisplayHideClickListener(GpsSportActivity gpsSportActivity) {
        this.activity = gpsSportActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        GpsSportActivity gpsSportActivity = this.activity;
        int tag = GpsSportActivity.TAG;
        // A null activity throws NullPointerException before the view is touched.
        Intrinsics.checkNotNullParameter(gpsSportActivity, "this$0");
        ((LinearLayout) gpsSportActivity._$_findCachedViewById(ViewIds.ll_edit_display)).setVisibility(8);
    }
}
