/*
 * Handles taps in the data-colour list of the share screen. A tap on an item not yet selected
 * flags it and clears the flag on the item at the activity's selectedColorIndex. It then stores
 * the new index, refreshes the adapter and recolours the text views on the share card. Tapping the
 * selected item does nothing.
 */
package app.training.query;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dradanor.orunningplus.bean.ItemSelectBean;
import com.dradanor.orunningplus.function.plan.share.PlanShareActivity;
import com.dradanor.orunningplus.function.plan.share.ShareDataColorAdapter;
import com.dradanor.orunningplus.view.them.ThemeTextView;

import app.agps.ViewIds;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ShareColorSelectListener implements BaseQuickAdapter.OnItemClickListener {

    public final List dataColorList;

    public final PlanShareActivity activity;

    public final ShareDataColorAdapter dataColorAdapter;

    public ShareColorSelectListener(List list, PlanShareActivity planShareActivity, ShareDataColorAdapter shareDataColorAdapter) {
        this.dataColorList = list;
        this.activity = planShareActivity;
        this.dataColorAdapter = shareDataColorAdapter;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        List list = this.dataColorList;
        PlanShareActivity planShareActivity = this.activity;
        ShareDataColorAdapter shareDataColorAdapter = this.dataColorAdapter;
        int defaultCode = PlanShareActivity.defaultCode;
        Intrinsics.checkNotNullParameter(list, "$dataColorList");
        Intrinsics.checkNotNullParameter(planShareActivity, "this$0");
        Intrinsics.checkNotNullParameter(shareDataColorAdapter, "$dataColorAdapter");
        // The guard also protects the order below: tapping the current item would otherwise set
        // its flag and then clear it in the next step, leaving no colour selected.
        if (!((ItemSelectBean) list.get(position)).getSelected()) {
            ((ItemSelectBean) list.get(position)).setSelected(true);
            ((ItemSelectBean) list.get(planShareActivity.selectedColorIndex)).setSelected(false);
            planShareActivity.selectedColorIndex = position;
            // The adapter is given the same list object back, so it redraws from the flags just
            // changed.
            shareDataColorAdapter.setNewData(list);
            // -16777216 is opaque black (0xFF000000) and -1 is opaque white. Only position 1 gives
            // black text; every other entry gives white.
            int textColor = position == 1 ? -16777216 : -1;
            ((ThemeTextView) planShareActivity._$_findCachedViewById(ViewIds.user_name_tv)).setTextColor(textColor);
            ((ThemeTextView) planShareActivity._$_findCachedViewById(ViewIds.tv_plan_content)).setTextColor(textColor);
            ((ThemeTextView) planShareActivity._$_findCachedViewById(ViewIds.tv_plan_share_date)).setTextColor(textColor);
            ((ThemeTextView) planShareActivity._$_findCachedViewById(ViewIds.tv_plan_share_date_string)).setTextColor(textColor);
            ((ThemeTextView) planShareActivity._$_findCachedViewById(ViewIds.distance_tv)).setTextColor(textColor);
            ((ThemeTextView) planShareActivity._$_findCachedViewById(ViewIds.distance_num_tv)).setTextColor(textColor);
            ((ThemeTextView) planShareActivity._$_findCachedViewById(ViewIds.calorie_tv)).setTextColor(textColor);
            ((ThemeTextView) planShareActivity._$_findCachedViewById(ViewIds.calorie_num_tv)).setTextColor(textColor);
            ((ThemeTextView) planShareActivity._$_findCachedViewById(ViewIds.total_time_tv)).setTextColor(textColor);
            ((ThemeTextView) planShareActivity._$_findCachedViewById(ViewIds.total_time_num_tv)).setTextColor(textColor);
        }
    }
}
