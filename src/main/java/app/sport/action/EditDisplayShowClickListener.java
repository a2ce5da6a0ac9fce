/*
 * Click handler that shows the ll_edit_display LinearLayout of GpsSportActivity by setting it to
 * View.VISIBLE (0), undoing the GONE state set by EditDisplayHideClickListener.
 */
package app.sport.action;

import android.view.View;
import android.widget.LinearLayout;

import app.agps.ViewIds;

import com.dradanor.orunningplus.function.main.startSport.GpsSportActivity;

import kotlin.jvm.internal.Intrinsics;

public final class EditDisplayShowClickListener implements View.OnClickListener {
    public final GpsSportActivity activity;

    public EditDisplayShowClickListener(GpsSportActivity gpsSportActivity) {
        this.activity = gpsSportActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        GpsSportActivity gpsSportActivity = this.activity;
        int tag = GpsSportActivity.TAG;
        // A null activity throws NullPointerException before the view is touched.
        Intrinsics.checkNotNullParameter(gpsSportActivity, "this$0");
        ((LinearLayout) gpsSportActivity._$_findCachedViewById(ViewIds.ll_edit_display)).setVisibility(0);
    }
}
