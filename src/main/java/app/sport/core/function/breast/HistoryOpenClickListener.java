/*
 * Opens the detection history screen when its view is tapped, using the base activity's startTo
 * helper with the target class. No data is passed along and no result is expected back.
 */
package app.sport.core.function.breast;

import android.view.View;

import com.dradanor.orunningplus.base.BaseActivity;
import com.dradanor.orunningplus.function.breast.BreastDetectionActivity;
import com.dradanor.orunningplus.function.breast.BreastDetectionHistoryActivity;

import kotlin.jvm.internal.Intrinsics;

public final class HistoryOpenClickListener implements View.OnClickListener {

    public final BreastDetectionActivity activity;

    public HistoryOpenClickListener(BreastDetectionActivity breastDetectionActivity) {
        this.activity = breastDetectionActivity;
    }

    @Override
    public final void onClick(View view) {
        BaseActivity baseActivity = this.activity;
        int defaultCode = BreastDetectionActivity.defaultCode;
        Intrinsics.checkNotNullParameter(baseActivity, "this$0");
        // The detection screen stays open underneath, so back navigation returns to it.
        baseActivity.startTo(BreastDetectionHistoryActivity.class);
    }
}
