/*
 * Shows or hides the fragment's blood-pressure bar chart on each click, flipping a BooleanRef
 * shared with the code that created the listener. When the flipped value is true, the switch icon
 * becomes pull_hidden and the chart is set GONE. When it is false, the icon becomes drop_down and
 * the chart VISIBLE. Unlike the heart and temperature switches, it sets the views itself instead
 * of calling toggleChart.
 */
package app.miraRio;

import android.view.View;
import android.widget.ImageView;

import app.agps.ViewIds;

import com.github.mikephil.charting.charts.BarChart;
import com.dradanor.orunningplus.function.main.miraRio.MiraRioFragment;
import com.dradanor.reflexactive.R;

public final class PressureChartToggleListener implements View.OnClickListener {

    public final kotlin.jvm.internal.Ref.BooleanRef bpChecked;

    public final MiraRioFragment fragment;

    public PressureChartToggleListener(kotlin.jvm.internal.Ref.BooleanRef booleanRef, MiraRioFragment miraRioFragment) {
        this.bpChecked = booleanRef;
        this.fragment = miraRioFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        kotlin.jvm.internal.Ref.BooleanRef booleanRef = this.bpChecked;
        MiraRioFragment miraRioFragment = this.fragment;
        int companion = MiraRioFragment.Companion;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(booleanRef, "$bp_checked");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(miraRioFragment, "this$0");
        // Starting from false, the first click yields true and hides the chart; the second yields
        // false and shows it again.
        boolean isChecked = !booleanRef.element;
        booleanRef.element = isChecked;
        // The values 8 and 0 are View.GONE and View.VISIBLE; GONE also frees the chart's layout
        // space. Neither lookup is null-checked, so both views must exist.
        if (isChecked) {
            ((ImageView) miraRioFragment._$_findCachedViewById(ViewIds.img_specific_pressure_switch)).setImageResource(R.mipmap.pull_hidden);
            ((BarChart) miraRioFragment._$_findCachedViewById(ViewIds.bc_specific_pressure)).setVisibility(8);
            // Returning here keeps the show branch below from undoing the hide.
            return;
        }
        ((ImageView) miraRioFragment._$_findCachedViewById(ViewIds.img_specific_pressure_switch)).setImageResource(R.mipmap.drop_down);
        ((BarChart) miraRioFragment._$_findCachedViewById(ViewIds.bc_specific_pressure)).setVisibility(0);
    }
}
