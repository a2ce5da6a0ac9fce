/*
 * Removes a tapped attachment from the feedback screen's media list. It then hands that list back
 * to the adapter so the grid redraws without the removed item.
 */
package app.help.feedback.listeners;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dradanor.orunningplus.function.help.feedback.FeedBackActivity;

import kotlin.jvm.internal.Intrinsics;

public final class RemoveImageListener implements BaseQuickAdapter.OnItemClickListener {
	public final FeedBackActivity activity;
	
	public RemoveImageListener(FeedBackActivity feedBackActivity) {
		this.activity = feedBackActivity;
	}
	
	@Override // com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
	public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
		FeedBackActivity feedBackActivity = this.activity;
		int init = FeedBackActivity.classInit;
		Intrinsics.checkNotNullParameter(feedBackActivity, "this$0");
		// The emptiness check guards remove() on an empty list; position must still fall within
		// the list's current size.
		if (!feedBackActivity.mediaList.isEmpty()) {
			feedBackActivity.mediaList.remove(position);
			// The activity's own list object is passed in, not a copy.
			baseQuickAdapter.setNewData(feedBackActivity.mediaList);
		}
	}
}
