/*
 * Handles item clicks on WeightShowAllActivity's BaseQuickAdapter list. On a tap it only checks
 * that the held activity is not null, and it leaves the list, the item and the activity unchanged.
 */
package app.weight.click;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dradanor.orunningplus.function.weight.WeightShowAllActivity;

import kotlin.jvm.internal.Intrinsics;

public final class WeightShowAllItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final WeightShowAllActivity activity;

    public WeightShowAllItemClickListener(WeightShowAllActivity weightShowAllActivity) {
        this.activity = weightShowAllActivity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        WeightShowAllActivity weightShowAllActivity = this.activity;
        int constant = WeightShowAllActivity.constant;
        // A null activity makes this check throw NullPointerException.
        Intrinsics.checkNotNullParameter(weightShowAllActivity, "this$0");
    }
}
