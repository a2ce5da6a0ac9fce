/*
 * Click handler that collapses or expands the blood-pressure chart (av_specific_bp) on a
 * MiraRioFragment. On each click it flips a shared boolean and then sets the arrow icon and the
 * chart's visibility to match the new value.
 */
package app.miraRio;

import android.view.View;
import android.widget.ImageView;

import app.agps.ViewIds;

import com.dradanor.orunningplus.function.main.miraRio.MiraRioFragment;
import com.dradanor.orunningplus.view.HomePageBPVIew;
import com.dradanor.reflexactive.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class ToggleBpChartListener implements View.OnClickListener {
    /**
     * Held by reference, so the flip lasts from one click to the next and is seen by whoever
     * created this BooleanRef. true means collapsed.
     */
    public final Ref.BooleanRef checked;
    public final MiraRioFragment fragment;

    public ToggleBpChartListener(Ref.BooleanRef checked, MiraRioFragment fragment) {
        this.checked = checked;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        Ref.BooleanRef bp_checked = checked;
        MiraRioFragment this$0 = fragment;
        int requestCode = MiraRioFragment.REQUEST_CODE;
        Intrinsics.checkNotNullParameter(bp_checked, "$bp_checked");
        // After the flip, true sets the pull_hidden icon and hides the chart with View.GONE (8).
        // false sets drop_down and shows it with View.VISIBLE (0). Starting from false, the first
        // click collapses the chart.
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Toggle!
        bp_checked.element = !bp_checked.element;
        // Update interface accordingly
        if (bp_checked.element) {
            ((ImageView) this$0._$_findCachedViewById(ViewIds.img_specific_bp_switch)).setImageResource(R.mipmap.pull_hidden);
            ((HomePageBPVIew) this$0._$_findCachedViewById(ViewIds.av_specific_bp)).setVisibility(8);
        } else {
            ((ImageView) this$0._$_findCachedViewById(ViewIds.img_specific_bp_switch)).setImageResource(R.mipmap.drop_down);
            ((HomePageBPVIew) this$0._$_findCachedViewById(ViewIds.av_specific_bp)).setVisibility(0);
        }
    }
}
