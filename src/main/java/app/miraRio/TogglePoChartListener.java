/*
 * Click handler that collapses or expands the blood-oxygen bar chart on a MiraRioFragment. On each
 * click it flips a shared boolean, then updates the switch icon and the visibility of both
 * bc_specific_bo and the v_bo view together.
 */
package app.miraRio;

import android.view.View;
import android.widget.ImageView;

import app.agps.ViewIds;

import com.github.mikephil.charting.charts.BarChart;
import com.dradanor.orunningplus.function.main.miraRio.MiraRioFragment;
import com.dradanor.reflexactive.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class TogglePoChartListener implements View.OnClickListener {
    /**
     * Shared by reference with its creator, so the collapsed state (true) lasts across clicks.
     */
    public final Ref.BooleanRef checked;
    public final MiraRioFragment fragment;

    public TogglePoChartListener(Ref.BooleanRef checked, MiraRioFragment fragment) {
        this.checked = checked;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        Ref.BooleanRef po_checked = checked;
        MiraRioFragment this$0 = fragment;
        int requestCode = MiraRioFragment.REQUEST_CODE;
        Intrinsics.checkNotNullParameter(po_checked, "$po_checked");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Toggle!
        po_checked.element = !po_checked.element;
        // Update interface accordingly
        ImageView img_specific_po_switch = (ImageView) this$0._$_findCachedViewById(ViewIds.img_specific_po_switch);
        // Both lookups are checked before any change is made, so if either view is missing the
        // click fails before the icon or visibility is touched.
        Intrinsics.checkNotNullExpressionValue(img_specific_po_switch, "img_specific_po_switch");
        BarChart bc_specific_bo = (BarChart) this$0._$_findCachedViewById(ViewIds.bc_specific_bo);
        Intrinsics.checkNotNullExpressionValue(bc_specific_bo, "bc_specific_bo");
        // true means collapsed: pull_hidden icon, and both bc_specific_bo and v_bo go GONE (8), so
        // neither takes layout space.
        if (po_checked.element) {
            img_specific_po_switch.setImageResource(R.mipmap.pull_hidden);
            bc_specific_bo.setVisibility(8);
            this$0._$_findCachedViewById(ViewIds.v_bo).setVisibility(8);
        } else {
            // false means expanded: drop_down icon, and both views go back to VISIBLE (0). Keep
            // these two views in step if you add more to the section.
            img_specific_po_switch.setImageResource(R.mipmap.drop_down);
            bc_specific_bo.setVisibility(0);
            this$0._$_findCachedViewById(ViewIds.v_bo).setVisibility(0);
        }
    }
}
