package app.miraRio;

import android.view.View;
import android.widget.ImageView;

import app.agps.ViewIds;

import com.github.mikephil.charting.charts.LineChart;
import com.dradanor.orunningplus.function.main.miraRio.MiraRioFragment;

/**
 * Toggles the temperature chart. The flag object is held by reference, so the flip made here
 * persists across clicks.
 */
public final class TempSwitchListener implements View.OnClickListener {

    public final n.r.c.r_2 tempChecked;

    public final MiraRioFragment fragment;

    public TempSwitchListener(n.r.c.r_2 booleanRef, MiraRioFragment miraRioFragment) {
        this.tempChecked = booleanRef;
        this.fragment = miraRioFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        n.r.c.r_2 booleanRef = this.tempChecked;
        MiraRioFragment miraRioFragment = this.fragment;
        int companion = MiraRioFragment.Companion;
        n.r.c.i_2.f(booleanRef, "$temp_checked");
        n.r.c.i_2.f(miraRioFragment, "this$0");
        // Flip and store before calling toggleChart, so that the chart and the next click both see
        // the new state.
        boolean isChecked = !booleanRef.element;
        booleanRef.element = isChecked;
        ImageView imageView = (ImageView) miraRioFragment._$_findCachedViewById(ViewIds.img_specific_temp_switch);
        n.r.c.i_2.e(imageView, "img_specific_temp_switch");
        LineChart lineChart = (LineChart) miraRioFragment._$_findCachedViewById(ViewIds.lc_specific_temp);
        n.r.c.i_2.e(lineChart, "lc_specific_temp");
        miraRioFragment.toggleChart(isChecked, imageView, lineChart);
    }
}
