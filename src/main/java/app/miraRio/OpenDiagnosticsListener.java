/*
 * Click handler that opens DiagnosticsActivity from a MiraRioFragment through its startTo method,
 * with no extras and no preconditions.
 */
package app.miraRio;

import android.view.View;

import com.dradanor.orunningplus.function.diagnostics.DiagnosticsActivity;
import com.dradanor.orunningplus.function.main.miraRio.MiraRioFragment;

import kotlin.jvm.internal.Intrinsics;

public final class OpenDiagnosticsListener implements View.OnClickListener {
    public final MiraRioFragment fragment;

    public OpenDiagnosticsListener(MiraRioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        MiraRioFragment this$0 = fragment;
        int requestCode = MiraRioFragment.REQUEST_CODE;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The class form of startTo is used here, so no date or data type is passed along, unlike
        // the detail listeners.
        this$0.startTo(DiagnosticsActivity.class);
    }
}
