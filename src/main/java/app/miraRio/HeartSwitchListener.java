/*
 * Shows or hides the heart-rate chart section on each click. The BooleanRef is a mutable box
 * shared with the code that built the listener, so flipping its element here changes the state
 * that code sees too. The new state, the switch icon and the line chart are then passed to the
 * fragment's toggleChart, which applies it.
 */
package app.miraRio;

import android.view.View;
import android.widget.ImageView;

import app.agps.ViewIds;

import com.github.mikephil.charting.charts.LineChart;
import com.dradanor.orunningplus.function.main.miraRio.MiraRioFragment;

public final class HeartSwitchListener implements View.OnClickListener {

    public final kotlin.jvm.internal.Ref.BooleanRef heartChecked;

    public final MiraRioFragment fragment;

    public HeartSwitchListener(kotlin.jvm.internal.Ref.BooleanRef booleanRef, MiraRioFragment miraRioFragment) {
        this.heartChecked = booleanRef;
        this.fragment = miraRioFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        kotlin.jvm.internal.Ref.BooleanRef booleanRef = this.heartChecked;
        MiraRioFragment miraRioFragment = this.fragment;
        int companion = MiraRioFragment.Companion;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(booleanRef, "$heart_checked");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(miraRioFragment, "this$0");
        // The state is flipped and stored before toggleChart runs, so it alternates: false becomes
        // true on one click and false again on the next.
        boolean isChecked = !booleanRef.element;
        booleanRef.element = isChecked;
        ImageView imageView = (ImageView) miraRioFragment._$_findCachedViewById(ViewIds.img_specific_heart_switch);
        // These checks throw a NullPointerException naming the view if a lookup returns null, so
        // both the switch image and the chart must be in the layout.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageView, "img_specific_heart_switch");
        LineChart lineChart = (LineChart) miraRioFragment._$_findCachedViewById(ViewIds.lc_specific_hr);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(lineChart, "lc_specific_hr");
        miraRioFragment.toggleChart(isChecked, imageView, lineChart);
    }
}
