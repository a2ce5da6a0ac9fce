/*
 * Click handler for the circle fragment that opens DiagnosticsActivity by handing its class to the
 * fragment's startTo method; the clicked view is ignored.
 */
package app.today.circle;

import android.view.View;

import com.dradanor.orunningplus.function.diagnostics.DiagnosticsActivity;
import com.dradanor.orunningplus.function.main.todayCircle.TodayCircleFragment;

import org.jetbrains.annotations.NotNull;

public final class OpenDiagnosticsClickListener implements View.OnClickListener {

    @NotNull
    public final TodayCircleFragment fragment;

    @Override
    public final void onClick(View it) {
        TodayCircleFragment this$0 = fragment;
        this$0.startTo(DiagnosticsActivity.class);
    }

    public OpenDiagnosticsClickListener(@NotNull TodayCircleFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
