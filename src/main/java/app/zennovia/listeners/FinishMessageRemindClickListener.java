/*
 * Closes MessageRemindActivity when its bound view is clicked; nothing is stored or posted. If the
 * listener was constructed with null, the parameter check throws before finish() is reached.
 */
package app.zennovia.listeners;

import android.app.Activity;
import android.view.View;

import com.dradanor.orunningplus.function.zennoVia.MessageRemindActivity;

import kotlin.jvm.internal.Intrinsics;

public final class FinishMessageRemindClickListener implements View.OnClickListener {
    public final MessageRemindActivity activity;

    @Override
    public final void onClick(View view) {
        Activity activity = this.activity;
        int requestCode = MessageRemindActivity.requestCode;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.finish();
    }

    public FinishMessageRemindClickListener(final MessageRemindActivity activity) {
        super();
        this.activity = activity;
    }
}
