package app.miraRio;

import android.view.View;
import android.widget.ImageView;

import app.agps.ViewIds;

import com.github.mikephil.charting.charts.LineChart;
import com.dradanor.orunningplus.function.main.miraRio.MiraRioFragment;

/**
 * Toggles the heart rate chart. The flag object is held by reference, so the flip made here
 * persists across clicks.
 */
public final class HeartSwitchListener implements View.OnClickListener {

    public final n.r.c.r_2 heartChecked;

    public final MiraRioFragment fragment;

    public HeartSwitchListener(n.r.c.r_2 booleanRef, MiraRioFragment miraRioFragment) {
        this.heartChecked = booleanRef;
        this.fragment = miraRioFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        n.r.c.r_2 booleanRef = this.heartChecked;
        MiraRioFragment miraRioFragment = this.fragment;
        int companion = MiraRioFragment.Companion;
        n.r.c.i_2.f(booleanRef, "$heart_checked");
        n.r.c.i_2.f(miraRioFragment, "this$0");
        // Flip and store before calling toggleChart, so that the chart and the next click both see
        // the new state.
        boolean isChecked = !booleanRef.element;
        booleanRef.element = isChecked;
        ImageView imageView = (ImageView) miraRioFragment._$_findCachedViewById(ViewIds.img_specific_heart_switch);
        n.r.c.i_2.e(imageView, "img_specific_heart_switch");
        LineChart lineChart = (LineChart) miraRioFragment._$_findCachedViewById(ViewIds.lc_specific_hr);
        n.r.c.i_2.e(lineChart, "lc_specific_hr");
        miraRioFragment.toggleChart(isChecked, imageView, lineChart);
    }
}
