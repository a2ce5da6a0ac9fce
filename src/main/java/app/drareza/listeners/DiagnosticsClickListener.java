/*
 * Click handler that opens DiagnosticsActivity from the IcMiraRioFragment it was built with,
 * through the base fragment's startTo helper and with no extras.
 */
package app.drareza.listeners;

import android.view.View;

import com.dradanor.orunningplus.base.BaseFragment;
import com.dradanor.orunningplus.function.diagnostics.DiagnosticsActivity;
import com.dradanor.orunningplus.function.main.icMiraRio.IcMiraRioFragment;

import kotlin.jvm.internal.Intrinsics;

public final class DiagnosticsClickListener implements View.OnClickListener {
    public final IcMiraRioFragment fragment;
    
    @Override
    public final void onClick(View view) {
        BaseFragment owner = this.fragment;
        int classInit = IcMiraRioFragment.classInit;
        // Fails fast if the stored fragment is null, before any navigation is tried.
        Intrinsics.checkNotNullParameter(owner, "this$0");
        owner.startTo(DiagnosticsActivity.class);
    }

    public DiagnosticsClickListener(IcMiraRioFragment icMiraRioFragment) {
        this.fragment = icMiraRioFragment;
    }
}
