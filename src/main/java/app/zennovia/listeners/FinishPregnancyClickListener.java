/*
 * Closes MenstruationIntPregnancyActivity on click without storing anything or posting an event. A
 * null activity given to the constructor makes the parameter check throw before finish() is
 * called.
 */
package app.zennovia.listeners;

import android.app.Activity;
import android.view.View;

import com.dradanor.orunningplus.function.zennoVia.MenstruationIntPregnancyActivity;

import kotlin.jvm.internal.Intrinsics;

public final class FinishPregnancyClickListener implements View.OnClickListener {
    public final MenstruationIntPregnancyActivity activity;

    @Override
    public final void onClick(View view) {
        Activity activity = this.activity;
        int requestCode = MenstruationIntPregnancyActivity.requestCode;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.finish();
    }

    public FinishPregnancyClickListener(final MenstruationIntPregnancyActivity activity) {
        super();
        this.activity = activity;
    }
}
