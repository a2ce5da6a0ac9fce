/*
 * Closes the help screen when the bound view is clicked by calling finish() on the held activity.
 * Android then returns the user to the screen beneath it in the back stack.
 */
package app.help.listeners;

import android.app.Activity;
import android.view.View;

import com.dradanor.orunningplus.function.help.HelpActivity;

import kotlin.jvm.internal.Intrinsics;

public final class FinishClickListener implements View.OnClickListener {
	public final HelpActivity activity;
	
	public FinishClickListener(HelpActivity helpActivity) {
		this.activity = helpActivity;
	}
	
	@Override // android.view.View.OnClickListener
	public final void onClick(View view) {
		Activity activity = this.activity;
		int init = HelpActivity.classInit;
		Intrinsics.checkNotNullParameter(activity, "this$0");
		activity.finish();
	}
}
