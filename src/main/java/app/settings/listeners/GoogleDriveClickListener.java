/*
 * Opens GoogleDirveActivity from the application settings screen by building an explicit Intent
 * and calling Context.startActivity directly. This bypasses the startTo helper used by the sibling
 * listeners.
 */
package app.settings.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dradanor.orunningplus.function.googleDrive.GoogleDirveActivity;
import com.dradanor.orunningplus.function.main.icMiraRio.icCustomSetting.ApplicationSettingsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class GoogleDriveClickListener implements View.OnClickListener {
    public final ApplicationSettingsActivity activity;

    public GoogleDriveClickListener(ApplicationSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int defaultValue = ApplicationSettingsActivity.DEFAULT_VALUE;
        // The activity is used as a Context, so the intent's source is the settings activity
        // itself.
        Context context = this.activity;
        Intrinsics.checkNotNullParameter(context, "this$0");
        // The same reference is checked under two labels, this$0 and context; both checks throw
        // NullPointerException only when the activity is null.
        Intrinsics.checkNotNullParameter(context, "context");
        Class cls = GoogleDirveActivity.class;
        Intrinsics.checkNotNullParameter(cls, "targetClass");
        // Only the target class goes into the intent, so the new screen starts with no extras.
        context.startActivity(new Intent(context, cls));
    }
}
