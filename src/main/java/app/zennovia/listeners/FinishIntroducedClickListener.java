/*
 * Closes MenstruationIntroducedActivity when its bound view is clicked, with no saving and no
 * event. The null check on the captured activity throws before finish() if the listener was
 * constructed with null.
 */
package app.zennovia.listeners;

import android.app.Activity;
import android.view.View;

import com.dradanor.orunningplus.function.zennoVia.MenstruationIntroducedActivity;

import kotlin.jvm.internal.Intrinsics;

public final class FinishIntroducedClickListener implements View.OnClickListener {
    public final MenstruationIntroducedActivity activity;

    @Override
    public final void onClick(View view) {
        Activity activity = this.activity;
        int requestCode = MenstruationIntroducedActivity.requestCode;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.finish();
    }

    public FinishIntroducedClickListener(final MenstruationIntroducedActivity activity) {
        super();
        this.activity = activity;
    }
}
