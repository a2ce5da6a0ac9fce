/*
 * Handles the completion of an asynchronous task whose result is a String installation ID. On
 * success it logs the ID and stores it on the feedback screen, so a later email body can include
 * it; on failure it writes only a log line.
 */
package app.help.feedback.listeners;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.dradanor.orunningplus.function.help.feedback.FeedBackActivity;

import app.helpers.AppHelpers;
import app.util.AppLogger;

import kotlin.jvm.internal.Intrinsics;

public final class InstallationIdListener implements OnCompleteListener {
	public final FeedBackActivity activity;
	
	public InstallationIdListener(FeedBackActivity feedBackActivity) {
		this.activity = feedBackActivity;
	}
	
	@Override // com.google.android.gms.tasks.OnCompleteListener
	public final void onComplete(Task task) {
		FeedBackActivity feedBackActivity = this.activity;
		int init = FeedBackActivity.classInit;
		Intrinsics.checkNotNullParameter(feedBackActivity, "this$0");
		Intrinsics.checkNotNullParameter(task, "task");
		if (task.isSuccessful()) {
			AppLogger.Logger.info("Installations" ,AppHelpers.newBuilderWithString("Installation ID: ").append((String) task.getResult()).toString());
			Object result = task.getResult();
			// checkNotNullExpressionValue throws if the successful task returned a null result, so
			// the field below is never set to null from here.
			Intrinsics.checkNotNullExpressionValue(result, "task.result");
			// The send-email handler later appends this field under the FIID label. Until this
			// callback runs, that handler reads whatever value the field held before.
			feedBackActivity.installationId = (String) result;
			return;
		}
		// When task.isSuccessful() is false, installationId keeps its earlier value and only this log line is
		// written.
		AppLogger.Logger.info("Installations", "Unable to get Installation ID");
	}
}
