/*
 * Closes the held ManagerSpecificActivity by calling finish on it when the bound view is clicked;
 * the clicked view itself is ignored.
 */
package app.drareza.listeners;

import android.view.View;

import com.dradanor.orunningplus.function.main.icMiraRio.ManagerSpecificActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CloseManagerClickListener implements View.OnClickListener {
    public final ManagerSpecificActivity activity;

    public CloseManagerClickListener(ManagerSpecificActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int defaultValue = ManagerSpecificActivity.DEFAULT_VALUE;
        // A null activity from the constructor fails here with NullPointerException instead of
        // later at finish.
        Intrinsics.checkNotNullParameter(this.activity, "this$0");
        this.activity.finish();
    }
}
