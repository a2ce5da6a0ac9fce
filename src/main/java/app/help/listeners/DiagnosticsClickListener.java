/*
 * Opens the diagnostics screen when the bound view on the help screen is clicked. It does this by
 * calling the base activity's startTo helper with the DiagnosticsActivity class, keeping a
 * reference to the HelpActivity it was created for.
 */
package app.help.listeners;

import android.view.View;

import com.dradanor.orunningplus.base.BaseActivity;
import com.dradanor.orunningplus.function.diagnostics.DiagnosticsActivity;
import com.dradanor.orunningplus.function.help.HelpActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DiagnosticsClickListener implements View.OnClickListener {
	public final HelpActivity activity;
	
	public DiagnosticsClickListener(HelpActivity helpActivity) {
		this.activity = helpActivity;
	}
	
	@Override // android.view.View.OnClickListener
	public final void onClick(View view) {
		BaseActivity baseActivity = this.activity;
		int init = HelpActivity.classInit;
		Intrinsics.checkNotNullParameter(baseActivity, "this$0");
		baseActivity.startTo(DiagnosticsActivity.class);
	}
}
