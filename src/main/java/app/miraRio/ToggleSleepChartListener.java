/*
 * Click handler that collapses or expands the sleep line chart layout (lc_specific_sleep) on a
 * MiraRioFragment. On each click it flips a shared boolean and then sets the switch icon and the
 * chart's visibility to match.
 */
package app.miraRio;

import android.view.View;
import android.widget.ImageView;

import app.agps.ViewIds;

import com.dradanor.orunningplus.function.main.miraRio.MiraRioFragment;
import com.dradanor.orunningplus.function.main.miraRio.linChart.HomeLinChartLayout;
import com.dradanor.reflexactive.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class ToggleSleepChartListener implements View.OnClickListener {
    /**
     * Shared BooleanRef, so the state lasts across clicks and is seen by its creator. true means
     * the chart is collapsed.
     */
    public final Ref.BooleanRef checked;
    public final MiraRioFragment fragment;

    public ToggleSleepChartListener(Ref.BooleanRef checked, MiraRioFragment fragment) {
        this.checked = checked;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        Ref.BooleanRef bp_checked = checked;
        MiraRioFragment this$0 = fragment;
        int requestCode = MiraRioFragment.REQUEST_CODE;
        Intrinsics.checkNotNullParameter(bp_checked, "$bp_checked");
        // After the flip, true sets pull_hidden and hides the layout with GONE (8). false sets
        // drop_down and shows it with VISIBLE (0). From false, the first click collapses it.
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Toggle!
        bp_checked.element = !bp_checked.element;
        // Update interface accordingly
        if (bp_checked.element) {
            ((ImageView) this$0._$_findCachedViewById(ViewIds.iv_specific_sleep_switch)).setImageResource(R.mipmap.pull_hidden);
            ((HomeLinChartLayout) this$0._$_findCachedViewById(ViewIds.lc_specific_sleep)).setVisibility(8);
        } else {
            ((ImageView) this$0._$_findCachedViewById(ViewIds.iv_specific_sleep_switch)).setImageResource(R.mipmap.drop_down);
            ((HomeLinChartLayout) this$0._$_findCachedViewById(ViewIds.lc_specific_sleep)).setVisibility(0);
        }
    }
}
