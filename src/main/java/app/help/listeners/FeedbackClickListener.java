/*
 * Opens the feedback form when the bound view on the help screen is clicked. It does this by
 * calling the base activity's startTo helper with the FeedBackActivity class, keeping a reference
 * to the HelpActivity it was created for.
 */
package app.help.listeners;

import android.view.View;

import com.dradanor.orunningplus.base.BaseActivity;
import com.dradanor.orunningplus.function.help.HelpActivity;
import com.dradanor.orunningplus.function.help.feedback.FeedBackActivity;

import kotlin.jvm.internal.Intrinsics;

public final class FeedbackClickListener implements View.OnClickListener {
	public final HelpActivity activity;
	
	public FeedbackClickListener(HelpActivity helpActivity) {
		this.activity = helpActivity;
	}
	
	@Override // android.view.View.OnClickListener
	public final void onClick(View view) {
		BaseActivity baseActivity = this.activity;
		int init = HelpActivity.classInit;
		Intrinsics.checkNotNullParameter(baseActivity, "this$0");
		baseActivity.startTo(FeedBackActivity.class);
	}
}
