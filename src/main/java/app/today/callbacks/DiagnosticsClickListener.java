/*
 * Click handler for the today fragment that opens DiagnosticsActivity by passing its class to the
 * fragment's startTo method; the clicked view is ignored, and the fragment reference is held for
 * the listener's whole life.
 */
package app.today.callbacks;

import android.view.View;

import com.dradanor.orunningplus.base.BaseFragment;
import com.dradanor.orunningplus.function.diagnostics.DiagnosticsActivity;
import com.dradanor.orunningplus.function.main.today.TodayFragment;

import org.jetbrains.annotations.NotNull;

public final class DiagnosticsClickListener implements View.OnClickListener {

    @NotNull
    public final TodayFragment fragment;

    @Override
    public final void onClick(View it) {
        BaseFragment this$0 = fragment;
        this$0.startTo(DiagnosticsActivity.class);
    }

    public DiagnosticsClickListener(@NotNull TodayFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
